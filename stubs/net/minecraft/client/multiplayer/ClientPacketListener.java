// Stand-in for Minecraft's ClientPacketListener (the game is not rebuilt here): the connection.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}

// Stand-in for Architectury's NetworkManager (the mod is not served here).
package dev.architectury.networking;

public class NetworkManager {
	/** The side and connection that a packet arrived on. */
	public static class PacketContext {}
}

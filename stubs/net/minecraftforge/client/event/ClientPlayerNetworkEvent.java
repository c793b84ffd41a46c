// Stand-in for Forge's ClientPlayerNetworkEvent (Forge is not rebuilt here).
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
	/** Posted when the player leaves the server. */
	public static class LoggingOut extends ClientPlayerNetworkEvent {}
}

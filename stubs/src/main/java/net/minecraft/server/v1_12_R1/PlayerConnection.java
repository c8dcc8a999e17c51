// Stand-in for Minecraft.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) { this.name = name; }
	/**
	 * Only prints; Minecraft respawns the player.
	 */
	public void a(PacketPlayInClientCommand packet) { System.out.println(name + " respawned"); }

}

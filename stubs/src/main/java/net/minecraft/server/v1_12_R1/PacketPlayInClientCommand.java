// Stand-in for Minecraft.
package net.minecraft.server.v1_12_R1;

public class PacketPlayInClientCommand {

	public enum EnumClientCommand { PERFORM_RESPAWN }

	public PacketPlayInClientCommand(EnumClientCommand command) {}

}

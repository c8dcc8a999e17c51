// Stand-in for CraftBukkit.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	public CraftPlayer(String name) { super(name); }
	/**
	 * A new handle each call here, unlike CraftBukkit.
	 */
	public EntityPlayer getHandle() { return new EntityPlayer(getName()); }

}

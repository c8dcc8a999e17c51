// Stand-in for Spigot.
package org.bukkit.event;

public interface Listener {
}

// Stand-in for Spigot.
package org.bukkit;

public class Location {
}

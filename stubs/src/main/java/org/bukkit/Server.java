// Stand-in for the Spigot server: a console that runs the plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The console is an op command sender.
public class Server implements CommandSender {

	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<>();

	public OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }
	public void sendMessage(String message) { System.out.println(message); }
	public boolean hasPermission(String permission) { return true; }
	public boolean isOp() { return true; }

	/**
	 * Unlike Spigot, where Server is an interface, this enables the plugin.yml main class and then
	 * reads console lines until stop or the end of input: join, die, wait seconds, or a command,
	 * which a Name: prefix sends as that player.
	 */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			try {
				if (words[0].equals("join")) {
					server.players.put(rest, new CraftPlayer(rest));
					PlayerJoinEvent event = new PlayerJoinEvent(server.players.get(rest), rest + " joined the game");
					server.pluginManager.callEvent(event);
					if (event.getJoinMessage() != null) System.out.println(event.getJoinMessage());
				} else if (words[0].equals("die")) {
					server.pluginManager.callEvent(new PlayerDeathEvent(server.online(rest)));
				} else if (words[0].equals("wait")) {
					for (long ticks = Long.parseLong(rest) * 20; ticks > 0; ticks--) server.scheduler.tick();
				} else {
					boolean typed = words[0].endsWith(":");
					String[] command = (typed ? rest : line).split(" ");
					Objects.requireNonNull(plugin.getCommand(command[0]), "Unknown command " + command[0])
							.execute(typed ? server.online(words[0].replace(":", "")) : server, command[0], Arrays.copyOfRange(command, 1, command.length));
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	private Player online(String name) { return Objects.requireNonNull(players.get(name), name + " is not online"); }

}

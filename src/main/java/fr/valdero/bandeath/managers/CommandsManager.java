/*
 * Hands the bandeath command of the running BanDeath instance to a new Commands executor.
 */
package fr.valdero.bandeath.managers;

import fr.valdero.bandeath.BanDeath;
import fr.valdero.bandeath.commands.Commands;

public class CommandsManager {

	public static void registerCommands() {
		BanDeath.getInstance().getCommand("bandeath").setExecutor(new Commands());
	}

}

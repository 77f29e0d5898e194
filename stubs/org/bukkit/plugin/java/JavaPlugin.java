// Stand-in for Bukkit's JavaPlugin: a plug-in, handed its server, declared commands and data folder when loaded
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	// Server, the commands plugin.yml declares, and the folder for the plug-in's files
	private Server server;
	private Map<String, PluginCommand> commands;
	private File dataFolder;

	public final void init(Server server, Map<String, PluginCommand> commands, File dataFolder) {
		this.server = server;
		this.commands = commands;
		this.dataFolder = dataFolder;
	}

	public PluginCommand getCommand(String name) {
		// Exact name only; Bukkit lower-cases it first.
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {}

	public void onDisable() {}
}

// Stand-in for Bukkit's JavaPlugin: a plug-in, handed its server and declared commands when loaded
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	// Server and the commands plugin.yml declares
	private Server server;
	private Map<String, PluginCommand> commands;

	public final void init(Server server, Map<String, PluginCommand> commands) {
		this.server = server;
		this.commands = commands;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {}

	public void onDisable() {}
}

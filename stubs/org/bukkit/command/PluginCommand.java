// Stand-in for Bukkit's PluginCommand: a command a plug-in declares, run by its executor
package org.bukkit.command;

public final class PluginCommand extends Command {

	// Executor the plug-in sets
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Skips Bukkit's permission and usage checks.
		return executor.onCommand(sender, this, label, args);
	}
}

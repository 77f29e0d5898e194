// Stand-in for Bukkit's CommandSender: a player or the console that types commands
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}

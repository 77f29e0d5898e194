// Stand-in for a Minecraft server's command sender: holds the permission nodes it was given and prints what it is sent
package standin;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {

	// Name, permission nodes held, and where messages are printed
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;

	public StandInSender(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	// Print a message without its colour codes
	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	@Override
	public boolean hasPermission(String node) {
		// Exact nodes only; no Bukkit defaults or children.
		return permissions.contains(node);
	}

	@Override
	public String getName() {
		return name;
	}
}

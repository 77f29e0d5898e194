// Stand-in for a Minecraft server running Bukkit: loads the plug-in that plugin.yml names and hands it what is typed on the console
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	// Where messages are printed, the folder of plug-in data, the console, the players online by lower-case name, and the declared commands
	private final PrintStream out;
	private final File pluginsFolder;
	private final CommandSender console;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private JavaPlugin plugin;

	// Items dropped into the world, kept and printed
	public final List<Item> dropped = new ArrayList<Item>();
	private final World world;

	public StandInServer(PrintStream out, File pluginsFolder) {
		this.out = out;
		this.pluginsFolder = pluginsFolder;
		world = (location, stack) -> {
			Item item = () -> stack;
			dropped.add(item);
			out.println("[world] dropped " + stack);
			return item;
		};
		console = new StandInSender("console", new HashSet<String>(), out) {
			@Override
			public boolean hasPermission(String node) {
				return true;
			}
		};
	}

	// Read plugin.yml, create its main class, hand it the server and its commands, and enable it
	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, commands, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	// Disable the plug-in, as a server does when it stops
	public void stop() {
		plugin.onDisable();
	}

	// Take one line: join NAME [PERMISSION...], give NAME MATERIAL[:DURABILITY] AMOUNT, or NAME /COMMAND [ARGS...]
	public void handle(String line) {
		// An empty line splits to one empty word and falls through every branch, printing nothing.
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			Player player = new StandInPlayer(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length)), world, out);
			players.put(words[1].toLowerCase(), player);
		} else if (words[0].equals("give")) {
			String[] kind = words[2].split(":");
			Player player = getPlayer(words[1]);
			ItemStack stack = new ItemStack(Material.valueOf(kind[0]), Integer.parseInt(words[3]), kind.length > 1 ? Short.parseShort(kind[1]) : 0);
			for (ItemStack left : player.getInventory().addItem(stack).values()) {
				world.dropItem(player.getLocation(), left);
			}
		} else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
			// Command names match in any case, while the label passed on keeps the typed case.
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (!words[0].isEmpty()) {
			out.println("[server] expected: join, give, or NAME /COMMAND");
		}
	}

	// Find an online player by name, ignoring case
	@Override
	public Player getPlayer(String name) {
		// Exact name ignoring case; Bukkit's getPlayer also accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	// Load the plug-in with its data in plugins/, take standard input a line at a time, and disable it at the end
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out, new File("plugins"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("[server] " + e);
			}
		}
		server.stop();
	}
}

// Stand-in for a Minecraft server's online player: a sender with an inventory, standing in the world
package standin;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInSender implements Player {

	// Inventory, world and place of the player
	private final PlayerInventory inventory = new StandInInventory();
	private final Location location = new Location();
	private final World world;

	public StandInPlayer(String name, Set<String> permissions, World world, PrintStream out) {
		super(name, permissions, out);
		this.world = world;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return location;
	}
}

// Stand-in for Bukkit's Player: a sender with an inventory and a place in the world
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	PlayerInventory getInventory();

	World getWorld();

	Location getLocation();
}

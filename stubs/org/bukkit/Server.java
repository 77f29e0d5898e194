// Stand-in for Bukkit's Server: finds the players online
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
	Player getPlayer(String name);
}

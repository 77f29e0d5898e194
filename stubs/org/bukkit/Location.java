// Stand-in for Bukkit's Location: the place in the world where a player stands
package org.bukkit;

public class Location {
}

// Stand-in for Bukkit's ChatColor: the colours OreBag uses, each written as its colour code
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), WHITE('f'), GRAY('7'), RED('c');

	// Colour code that follows the section sign
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL, STONE }

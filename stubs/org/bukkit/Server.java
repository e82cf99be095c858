// Stand-in for a Minecraft server: runs the plug-in that plugin.yml names from console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface, but this is a class. Its main loads the class that plugin.yml
 * names and enables it, runs one console line at a time through line, and disables the plug-in at
 * end of input.
 */
public class Server {
	PluginManager pm = new PluginManager();
	World world = new World();
	Player player = new Player();
	Map<String, Block> blocks = new HashMap<>();
	public PluginManager getPluginManager() { return pm; }
	public static void main(String[] args) throws Exception {
		Server s = Bukkit.server = new Server();
		String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) s.line(plugin, line.trim().split(" +"));
		plugin.onDisable();
	}
	void line(JavaPlugin plugin, String[] w) {
		PlayerInventory inv = player.getInventory();
		Block b = w.length < 4 ? null : blocks.computeIfAbsent(w[1] + "," + w[2] + "," + w[3], k -> new Block(new Location(world, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]))));
		switch(w[0]) {
		case "hold" -> inv.setItem(0, new ItemStack(Material.valueOf(w[1])));
		case "op" -> player.op = true;
		case "gamemode" -> player.mode = GameMode.valueOf(w[1]);
		case "place" -> {
			b.setType(inv.getItemInMainHand().getType());
			pm.callEvent(new BlockPlaceEvent(b, player));
			inv.setItem(0, null);
		}
		case "use" -> {
			player.target = b;
			pm.callEvent(new InventoryClickEvent(player, new AnvilInventory(), 2));
		}
		case "break" -> {
			BlockBreakEvent e = new BlockBreakEvent(b, player);
			pm.callEvent(e);
			if(!e.cancelled) {
				if(player.mode == GameMode.SURVIVAL) for(ItemStack i : b.getDrops()) world.dropItemNaturally(b.getLocation(), i);
				b.setType(Material.AIR);
			}
		}
		default -> {
			String label = w[0].replace("/", ""), name = plugin.getDescription().getCommand(label);
			if(name != null) plugin.onCommand(w[0].startsWith("/") ? player : Bukkit.getConsoleSender(), new Command(name), label, Arrays.copyOfRange(w, 1, w.length));
		}
		}
		for(int i = 0; i < inv.items.length; i++) if(inv.items[i] != null) System.out.println("slot " + i + ": " + inv.items[i]);
	}
}

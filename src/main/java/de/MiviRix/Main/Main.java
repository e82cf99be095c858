/*
 * Hands out and tracks anvils whose display name matches the configured "Anvil.Name", and stores
 * where they are placed as "world,x,y,z" strings in the list "Anvils-Block" of
 * plugins/AnvilReplacer/Anvils.yml. The /anvil command names an anvil for the player. Placing such
 * an anvil adds its location to the list. Taking a result out of an anvil window resets a listed,
 * looked-at anvil to undamaged, and breaking a listed anvil removes its entry and drops a named
 * anvil. Each handler reloads the file from disk, and entries match only by string equality, so
 * all three must build the key the same way.
 */
package de.MiviRix.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Turns every "&" into "§" so config text can use & colour codes, e.g. "&4Hi" becomes "§4Hi".
	 */
	public String rep(String format) {
		return format.replaceAll("&", "§");
	}
	
	public void log(String message) {
		Bukkit.getConsoleSender().sendMessage(prefix + message);
	}
	
	
	/**
	 * Read and translated once when the plugin object is built, so it does not follow later
	 * changes to "Anvil.Prefix".
	 */
	String prefix = rep(getConfig().getString("Anvil.Prefix"));
	
	public void onEnable() {
		log("Anvil Replace succesfully loaded!");
		PluginManager pm = this.getServer().getPluginManager();
		 pm.registerEvents(this, this);
		
		loadConfig();
		
		log("Made by §4" + this.getDescription().getAuthors() + "§3 Version: §5" + this.getDescription().getVersion());
	}
	
	public void onDisable() {
		System.out.println(prefix + "Anvil Replace disabled successfully");
	}

    /**
     * Always returns true, so Bukkit never shows the command's usage text, even for names other
     * than "anvil" or "ar".
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(cmd.getName().equalsIgnoreCase("anvil") || cmd.getName().equalsIgnoreCase("ar")) {
    		if(!(sender instanceof Player)) {
    			sender.sendMessage(prefix + "§4Dieser Command ist nur für Spieler");
    			return true;
    		}
    		Player p = (Player) sender;
    		if(p.hasPermission("AnvilReplace.use") || p.isOp()) {
        		// An anvil of any damage level in the main hand is renamed where it is and written
        		// back to the held slot.
        		if(p.getInventory().getItemInMainHand().getType() == Material.ANVIL || p.getInventory().getItemInMainHand().getType() == Material.CHIPPED_ANVIL || p.getInventory().getItemInMainHand().getType() == Material.DAMAGED_ANVIL) {
        			String Name = rep(getConfig().getString("Anvil.Name"));
        			ItemStack item = renameItem(p.getInventory().getItemInMainHand(), Name);
        			int slot = p.getInventory().getHeldItemSlot();
        			p.getInventory().setItem(slot, new ItemStack(item));
        		} else if(p.getInventory().getItemInMainHand().getType() == Material.AIR) {
        			String Name = getConfig().getString("Anvil.Name");
        			ItemStack anv = new ItemStack(Material.ANVIL);
        			ItemStack item = renameItem(anv, Name);
        			int slot = p.getInventory().getHeldItemSlot();
        			p.getInventory().setItem(slot, new ItemStack(item));
        		} else if(p.getInventory().getItemInMainHand().getType() != Material.ANVIL && p.getInventory().getItemInMainHand().getType() != Material.AIR && p.getInventory().firstEmpty() != -1) {
        			String Name = rep(getConfig().getString("Anvil.Name"));
        			ItemStack anv = new ItemStack(Material.ANVIL);
        			ItemStack item = renameItem(anv, Name);
        			p.getInventory().addItem(new ItemStack(item));
        		} else {
        			p.sendMessage(prefix + rep("&4Deine Inventar ist voll!"));
        		}
        		
        	} else {
        		p.sendMessage(prefix + rep(getConfig().getString("Anvil.NoPermissions")));
        	}
    		
    	}
    	return true;
    }
    //Sets the (color-translated) display name of the item
    public ItemStack renameItem(ItemStack item, String format) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(rep(format));
        item.setItemMeta(meta);
        return item;
    }
    //EventHandler
    @EventHandler
	public void onInventoryClick(InventoryClickEvent e) throws IOException {
		// Skips clicks that another plugin has already cancelled.
		if(e.isCancelled()) return;
		HumanEntity ent = e.getWhoClicked();
		if(!(ent instanceof Player)) return;
		Player p = (Player) ent;
		Inventory inv = e.getInventory();
		if(!(inv instanceof AnvilInventory)) return;
		int rawSlot = e.getRawSlot();
		// Raw slot 2 of an anvil window is the result slot, so only taking the output counts, not
		// filling the two input slots.
		if(rawSlot != 2) return;
		File file = new File("plugins/AnvilReplacer/", "Anvils.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    	// The anvil is taken to be the block the player looks at within 7 blocks. A null set makes
    	// only air transparent.
    	Block b = p.getTargetBlock((Set<Material>) null, 7);
    	Location l = b.getLocation();
		// getX/getY/getZ are doubles, so a key looks like "world,10.0,64.0,-3.0", the same form
		// onAnvilPlace stores.
		String blockloc = (l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ());
		List<?> anvils = cfg.getList("Anvils-Block");
		// getList yields null when the file or key is absent, so the null check comes before
		// contains.
		if(anvils != null && anvils.contains(blockloc)) {
			BlockData data = b.getBlockData();
			if(getConfig().getBoolean("Anvil.RepairMessage") == true) {
				if(data.getAsString().contains("chipped_anvil") || data.getAsString().contains("damaged_anvil")) {
					p.sendMessage(prefix + getConfig().getString("Anvil.RepairMessageM"));
				}
			}
			// Repair the registered anvil back to an undamaged one
			String n = data.getAsString().replace("chipped_anvil", "anvil").replace("damaged_anvil", "anvil");
			// String replacement keeps the block's other states, e.g.
			// "minecraft:chipped_anvil[facing=north]" becomes "minecraft:anvil[facing=north]".
			BlockData d = Bukkit.createBlockData(n);
			b.setBlockData(d);
		}
	}

    //OnAnvilPlace Replace
    @EventHandler
    public void onAnvilPlace(BlockPlaceEvent e) throws IOException, InvalidConfigurationException {
    	Player p = e.getPlayer();
    	String Name = rep(getConfig().getString("Anvil.Name"));
    	File file = new File("plugins/AnvilReplacer/", "Anvils.yml");
    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);  
    	// The file was already loaded above, and loading a file that does not exist gives an empty
    	// configuration. This only creates it on disk.
    	if(file.exists());
    	else {
    		file.createNewFile();
    	}
    	// The item in the main hand is treated as the block just placed.
    	if(p.getInventory().getItemInMainHand().getType() == Material.ANVIL || p.getInventory().getItemInMainHand().getType() == Material.CHIPPED_ANVIL || p.getInventory().getItemInMainHand().getType() == Material.DAMAGED_ANVIL) {
    		if(p.getInventory().getItemInMainHand().hasItemMeta()){
    			// Compared with the configured name after & translation, as /anvil names the anvil.
    			if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(Name)) {
    				Location l = e.getBlockPlaced().getLocation();
    				// getStringList returns an empty list when the key is missing, so the first
    				// placement starts the list.
    				List<String> anvillists = cfg.getStringList("Anvils-Block");
    				String blockloc = (l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ());
    				anvillists.add(blockloc);
    				cfg.set("Anvils-Block", anvillists);
    				cfg.save(file);
    				p.sendMessage(prefix + rep(getConfig().getString("Anvil.Placed")));
    				p.sendMessage(prefix + "Location: " + blockloc);
    			} else return;
    		} else return;
    	} else return;
    }
    
    @EventHandler
    public void onAnvilBreak(BlockBreakEvent e) throws IOException {
    	Player p = e.getPlayer();
    	// Non-anvil blocks return before the file is read.
    	if(e.getBlock().getType() != Material.ANVIL && e.getBlock().getType() != Material.CHIPPED_ANVIL && e.getBlock().getType() != Material.DAMAGED_ANVIL) return;
    	Location l = e.getBlock().getLocation();
    	String blocklocparse = (l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ());
    	File file = new File("plugins/AnvilReplacer/", "Anvils.yml");
    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    	try {
			if(cfg.getList("Anvils-Block").contains(blocklocparse)) {
				cfg.getList("Anvils-Block").remove(blocklocparse);
				cfg.save(file);
				p.sendMessage(prefix + rep(getConfig().getString("Anvil.Destroyed")));
				// The first vanilla drop serves as the stack to rename and drop. If there are no
				// drops, this throws and the exception is caught below.
				ItemStack i = (ItemStack) e.getBlock().getDrops().toArray()[0];
				// In survival the break is cancelled, the block is cleared by hand and a named
				// anvil is dropped in its place.
				if(e.getPlayer().getGameMode() != GameMode.CREATIVE) {
					e.getBlock().getDrops().clear();
					e.setCancelled(true);
					e.getBlock().setType(Material.AIR);
					e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), renameItem(i, rep(getConfig().getString("Anvil.Name"))));
				} else if(getConfig().getBoolean("Anvil.CreativeDrop") == true) {
					e.getBlock().getDrops().clear();
					e.setCancelled(true);
					e.getBlock().setType(Material.AIR);
					e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), renameItem(i, rep(getConfig().getString("Anvil.Name"))));
				}
			}
		}
    	catch(Exception e2) { }
    }
	//Config
	public void loadConfig() {
		// addDefault only registers fallbacks. copyDefaults(true) then writes the missing keys
		// into config.yml on saveConfig and leaves values already there unchanged.
		getConfig().addDefault("Anvil.Placed", "Du hast erfolgreich einen Anvil platziert");
		getConfig().addDefault("Anvil.Destroyed", "Du hast einen Unzerstörbaren Anvil Abgebaut!");
		getConfig().addDefault("Anvil.Name", "§3Unzerstoerbar");
		getConfig().addDefault("Anvil.Prefix", "§a[§5Anvil§4Replacer§a]§3");
		getConfig().addDefault("Anvil.NoPermissions", "&4Du hast keine Rechte auf diesen Command!");
		getConfig().addDefault("Anvil.RepairMessage", true);
		getConfig().addDefault("Anvil.CreativeDrop", false);
		getConfig().addDefault("Anvil.RepairMessageM", "Der Anvil hat sich Repariert");
		FileConfiguration cfg = this.getConfig();
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
		this.saveConfig();
	}

}

/*
 * Limits auction and shop commands to players who stand within a configured radius of a saved
 * point, unless they hold a bypass permission. The command handler saves the sender's position to
 * the config as a "world,x,y,z" string. On each matching command, the listener parses that string
 * back and compares the player's distance with the configured limit. A static plugin reference,
 * set in onEnable, lets the static config writer reach this plugin's config, so that writer works
 * only after enabling.
 */
package ZalteVex.unfiX;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
    /**
     * Holds the Vault economy provider found in onEnable, or null when none is registered.
     */
    public static Economy econ = null;

    /**
     * Set in onEnable so the static writeLocationToConfig can reach this instance's config.
     */
    private static Core plugin;
    public void onDisable(){

    }
    public void onEnable(){
        Bukkit.getConsoleSender().sendMessage("§6Cracked and Leaked by SampleGroup (https://leaks.example) | Usage SampleMark v1.1-DEV");
        plugin = this;
        setupEconomy();
        saveDefaultConfig();
        // Registers this class as its own listener so that checkLocation receives command events.
        Bukkit.getPluginManager().registerEvents(this, this);

    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            econ = rsp.getProvider();
        }
        return econ != null;
    }

    @EventHandler
    public void checkLocation(PlayerCommandPreprocessEvent event){
        // Only the first word of the message, slash included, is compared, so arguments after the
        // command do not affect matching.
        String command = event.getMessage().split(" ")[0];
        if (command.equalsIgnoreCase("/ah") || command.equalsIgnoreCase("/shop") || command.equalsIgnoreCase("/auction") || command.equalsIgnoreCase("/auctionhouse") || command.equalsIgnoreCase("/auc") || command.equalsIgnoreCase("/ah sell") || command.equalsIgnoreCase("/ah selling") || command.equalsIgnoreCase("/ah expired") || command.equalsIgnoreCase("/auc sell") || command.equalsIgnoreCase("/auc selling") || command.equalsIgnoreCase("/auc expired") || command.equalsIgnoreCase("/auction sell") || command.equalsIgnoreCase("/auction selling") || command.equalsIgnoreCase("/auction expired") || command.equalsIgnoreCase("/auctionhouse sell") || command.equalsIgnoreCase("/auctionhouse selling") || command.equalsIgnoreCase("/auctionhouse expired")){
            if (getConfig().getString("location") != null) {
                Location loc = getLocation(getConfig().getString("location"));
                if (!event.getPlayer().hasPermission("justpoint.bypass")) {
                    // A saved point that fails to parse, or a player in another world, goes to the
                    // else branch and is blocked like a distant player.
                    if (loc != null && event.getPlayer().getWorld() == loc.getWorld()) {
                        // For example, with distance 30, a player 45 blocks away in the same world
                        // is blocked, while one 20 blocks away is let through.
                        if (event.getPlayer().getLocation().distance(loc) > getConfig().getInt("distance")) {
                            event.getPlayer().sendMessage(getConfig().getString("message.longDistance").replace("&", "§"));
                            event.setCancelled(true);
                        }
                    } else {
                        event.getPlayer().sendMessage(getConfig().getString("message.longDistance").replace("&", "§"));
                        event.setCancelled(true);
                    }
                } else {
                    // Explicitly marks the event as not cancelled for players with the bypass
                    // permission.
                    event.setCancelled(false);
                }
            }else{
                event.setCancelled(false);
            }
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Any command routed to this plugin saves the player's current position. Players without
        // the permission get no reply, and returning true keeps Bukkit from showing usage text.
        if (p.hasPermission("justpoint.setup")){
            Core.writeLocationToConfig(p.getLocation());
            p.sendMessage(getConfig().getString("message.success").replace("&", "§"));
            return true;
        }
        return true;
    }

    // Parses a "world,x,y,z" entry; returns null if it is malformed.
    public static Location getLocation(String string) {
        // Any failure, such as fewer than four parts, a non-numeric coordinate or a null string,
        // is caught and yields null. For example, "spawn,10.5,64.0,-3.0" gives x 10.5, y 64 and z
        // -3.
        try {
            String[] parts = string.split(",");
            World world = Bukkit.getWorld(parts[0]);
            double x = Double.parseDouble(parts[1]);
            double y = Double.parseDouble(parts[2]);
            double z = Double.parseDouble(parts[3]);
            return new Location(world, x, y, z);
        } catch (Exception e) {
        }
        return null;
    }

    public static void writeLocationToConfig(Location loc) {
        String x = String.valueOf(loc.getX());
        String y = String.valueOf(loc.getY());
        String z = String.valueOf(loc.getZ());
        String world = loc.getWorld().getName();
        // Yaw and pitch are dropped, and the format matches what getLocation parses back.
        String str = world + "," + x + "," + y + "," + z;
        plugin.getConfig().set("location", str);
        plugin.saveConfig();
    }
}

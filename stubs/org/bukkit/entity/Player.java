// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String name, Location getLocation, List<String> permissions) implements CommandSender {
    public World getWorld() { return getLocation.getWorld(); }

    /**
     * Bukkit also counts op status and permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}

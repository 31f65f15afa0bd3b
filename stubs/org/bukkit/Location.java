// Stand-in for Bukkit.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {
    /**
     * Worlds are ignored here; Bukkit throws when they differ.
     */
    public double distance(Location o) {
        return Math.hypot(Math.hypot(getX - o.getX, getY - o.getY), getZ - o.getZ);
    }
}

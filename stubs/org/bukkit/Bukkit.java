// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    public static Server server;

    public static CommandSender getConsoleSender() { return System.out::println; }

    public static Server getPluginManager() { return server; }

    /**
     * Unknown names create a world here; Bukkit returns null.
     */
    public static World getWorld(String name) { return server.getWorld(name); }
}

// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    private final File file = new File("plugins/" + Server.description.getString("name"), "config.yml");
    private final YamlConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file)
            : YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer() { return Bukkit.server; }

    public YamlConfiguration getConfig() { return config; }

    /**
     * Writes the parsed config; Bukkit copies the bundled file as is.
     */
    public void saveDefaultConfig() {
        if (!file.exists()) {
            saveConfig();
        }
    }

    public void saveConfig() {
        file.getParentFile().mkdirs();
        try {
            config.save(file);
        } catch (Exception e) {
            // Bukkit logs this failure instead of throwing.
            throw new RuntimeException(e);
        }
    }
}

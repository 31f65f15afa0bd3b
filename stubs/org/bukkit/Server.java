// Stand-in for the Minecraft server and its start.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
    public static final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        server.plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        server.plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNext(); ) {
            server.dispatch(in);
        }
    }

    // A line: name world x y z permissions /command
    private void dispatch(Scanner in) throws Exception {
        var player = new Player(in.next(), new Location(getWorld(in.next()), in.nextDouble(), in.nextDouble(), in.nextDouble()), List.of(in.next().split(",")));
        var event = new PlayerCommandPreprocessEvent(player, in.nextLine().trim(), new boolean[1]);
        // Every @EventHandler method of each listener gets the event regardless of its parameter
        // type or priority; Bukkit dispatches by event type in priority order.
        for (var listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        String[] words = event.getMessage().substring(1).split(" ");
        // The label keeps its case here, while Bukkit matches commands in lower case.
        if (!event.cancelled()[0] && description.isSet("commands." + words[0])) {
            plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Server getServicesManager() { return this; }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) services.get(service); }

    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

    World getWorld(String name) { return worlds.computeIfAbsent(name, key -> () -> key); }
}

// Stand-in for CraftBukkit's server, with no world and no network: it loads plugins as the server
// does, keeps the online players and plays the console's lines (see Main) as their actions.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.messaging.StandardMessenger;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

    private final PrintStream out;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final StandardMessenger messenger = new StandardMessenger();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final List<Plugin> plugins = new ArrayList<Plugin>();

    public CraftServer(PrintStream out) {
        this.out = out;
        MinecraftServer.getServer().server = this;
        Bukkit.setServer(this);
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        return players.values();
    }

    public CraftScheduler getScheduler() {
        return scheduler;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public StandardMessenger getMessenger() {
        return messenger;
    }

    /**
     * Ignores the owner and takes any size; Spigot keeps the owner as the inventory's holder and
     * throws unless the size is a multiple of 9.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(title, size);
    }

    public ScoreboardManager getScoreboardManager() {
        return CraftScoreboard::new;
    }

    /** What reaches a player, as the console prints it. */
    public void print(String name, String text) {
        out.println("[" + name + "] " + text);
    }

    /** Loads a plugin jar or classes folder as the server does: plugin.yml's main class, then onEnable. */
    public void loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Spigot calls onLoad first and registers the commands in plugin.yml, neither of which
        // happens here; an exception from onEnable goes up to the caller.
        plugin.onEnable();
        plugins.add(plugin);
        out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    /** The server's stop: each plugin's onDisable. */
    public void stop() {
        // Disables in load order and leaves each plugin's tasks and listeners in place; Spigot
        // disables in reverse order and cancels and unregisters them.
        for (Plugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** One tick of the main thread: the scheduled tasks that are due run. */
    public void tick() {
        scheduler.mainThreadHeartbeat();
    }

    /** Plays one console line (the README lists them). */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            boolean op = false;
            boolean banned = false;
            int ping = 0;
            for (int i = 2; i < words.length; i++) {
                if (words[i].equals("op")) {
                    op = true;
                } else if (words[i].equals("banned")) {
                    banned = true;
                } else {
                    ping = Integer.parseInt(words[i]);
                }
            }
            join(new CraftPlayer(this, words[1], op, ping), banned);
            return;
        }
        boolean action = words[0].matches("quit|click|close|sidebar");
        CraftPlayer player = players.get(words[action ? 1 : 0].toLowerCase());
        if (player == null) {
            out.println("No player " + words[action ? 1 : 0] + " is online");
        } else if (words[0].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            players.remove(player.getName().toLowerCase());
            out.println(player.getName() + " left the game");
        } else if (words[0].equals("click")) {
            player.click(Integer.parseInt(words[2]));
        } else if (words[0].equals("close")) {
            player.closeInventory();
        } else if (words[0].equals("sidebar")) {
            CraftScoreboard board = (CraftScoreboard) player.getScoreboard();
            for (String text : board == null ? new ArrayList<String>() : board.getSidebar()) {
                print(player.getName(), "sidebar: " + text);
            }
        } else {
            String text = line.trim().substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                player.performCommand(text.substring(1));
            } else {
                chat(player, text);
            }
        }
    }

    private void join(CraftPlayer player, boolean banned) {
        // No pre-login event is called first, unlike Spigot's AsyncPlayerPreLoginEvent.
        PlayerLoginEvent login = new PlayerLoginEvent(player, banned ? PlayerLoginEvent.Result.KICK_BANNED : PlayerLoginEvent.Result.ALLOWED);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            out.println(player.getName() + " was refused: " + login.getResult());
            return;
        }
        players.put(player.getName().toLowerCase(), player);
        out.println(player.getName() + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private void chat(CraftPlayer player, String message) {
        // Called on this thread, where Spigot calls it off the main thread for the chat a player
        // types.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new HashSet<Player>(players.values()));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(line);
            }
        }
    }
}

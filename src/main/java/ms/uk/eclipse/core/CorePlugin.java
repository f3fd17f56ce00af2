/*
 * Starts the plugin by loading database and general settings from two YAML files under
 * plugins/Core, setting up the SQL layer, building the rank and player managers, and then
 * registering commands and event listeners. Commands and listeners reach this shared state through
 * the static instance and its getters. So onEnable must set that instance and create both managers
 * before any command object is constructed.
 */
package ms.uk.eclipse.core;

import java.sql.Connection;

import land.strafe.api.config.FileConfiguration;

import ms.uk.eclipse.core.commands.DayCommand;
import ms.uk.eclipse.core.commands.HelpCommand;
import ms.uk.eclipse.core.commands.HubCommand;
import ms.uk.eclipse.core.commands.MessageCommand;
import ms.uk.eclipse.core.commands.NightCommand;
import ms.uk.eclipse.core.commands.PingCommand;
import ms.uk.eclipse.core.commands.RankCommand;
import ms.uk.eclipse.core.commands.ReplyCommand;
import ms.uk.eclipse.core.commands.SettingsCommand;
import ms.uk.eclipse.core.commands.ToggleGlobalChat;
import ms.uk.eclipse.core.commands.ToggleMessagesCommand;
import ms.uk.eclipse.core.listeners.ChatListener;
import ms.uk.eclipse.core.listeners.EntryListener;
import ms.uk.eclipse.core.listeners.InteractListener;
import ms.uk.eclipse.core.listeners.InventoryListener;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.sql.SQLManager;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {

    /**
     * Both files are read from plugins/Core. Each getString call below passes its own default,
     * which is used when a key is absent.
     */
    FileConfiguration databaseDetails, coreConfig;
    RankManager rankManager;
    PlayerManager playerManager;
    String hubServer;

    Connection connection;

    /**
     * Stays null until onEnable runs, so getInstance is only usable after the plugin has been
     * enabled.
     */
    static CorePlugin instance;

    public void onDisable() {
        try {
            // Closes first and disconnects second. Any exception is caught and only printed, so
            // the rest of shutdown still runs.
            SQLManager.close();
            SQLManager.disconnect();
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }

    public void onEnable() {
        // This must come first, because several command classes call
        // CorePlugin.getInstance().getPlayerManager() in their field initializers when they are
        // constructed at the end of this method.
        instance = this;
        databaseDetails = new FileConfiguration("database.yml", "plugins/Core");
        coreConfig = new FileConfiguration("config.yml", "plugins/Core");
        // Each key falls back to the literal given here when missing. For example, a database.yml
        // without a port entry yields "3306".
        String host = databaseDetails.getString("host", "host");
        String port = databaseDetails.getString("port", "3306");
        String database = databaseDetails.getString("database", "database");
        String username = databaseDetails.getString("username", "username");
        String password = databaseDetails.getString("password", "password");

        SQLManager sqlManager = new SQLManager();
        sqlManager.initialize(host, port, database, username, password);

        // Read once at startup. HubCommand sends this name to the proxy on every /hub.
        hubServer = coreConfig.getString("hub-server", "hub");

        rankManager = new RankManager();
        // Both managers must exist before registerCommands runs, since the commands capture them
        // through the getters at construction time.
        playerManager = new PlayerManager();

        // HubCommand needs this outgoing channel registered before it can send plugin messages on
        // it.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        registerCommands(new PingCommand(), new DayCommand(), new NightCommand(), new RankCommand(), new MessageCommand(), new ReplyCommand(), new HelpCommand(), new SettingsCommand(), new ToggleGlobalChat(), new ToggleMessagesCommand(), new HubCommand());
        registerListeners(new ChatListener(), new EntryListener(), new InventoryListener(), new InteractListener());
    }

    public static CorePlugin getInstance() {
        return instance;
    }

    public RankManager getRankManager() {
        return rankManager;
    }

    public FileConfiguration getCoreConfig() {
        return coreConfig;
    }

    public String getHubServer() {
        return hubServer;
    }

    /**
     * Registers each command directly into the server's command map with "Core" as the fallback
     * prefix. This lets a command answer to its name and aliases without any plugin.yml entry.
     */
    public void registerCommands(Command... cmds) {
        for (Command c : cmds) {
            MinecraftServer.getServer().server.getCommandMap().register(c.getName(), "Core", c);
        }
    }

    /**
     * Each listener is bound to this plugin, so Bukkit drops its handlers when the plugin is
     * disabled.
     */
    public void registerListeners(Listener... listeners) {
        for (Listener l : listeners) {
            Bukkit.getPluginManager().registerEvents(l, this);
        }
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

}

// Stand-in for Spigot 1.8.8's org.bukkit.plugin.Plugin: only the members the server calls.
package org.bukkit.plugin;

public interface Plugin {

    void onEnable();

    void onDisable();
}

// Stand-in for Spigot 1.8.8's org.bukkit.Material: only the materials this plugin uses.
package org.bukkit;

public enum Material {
    AIR, PAPER, SIGN, WATCH
}

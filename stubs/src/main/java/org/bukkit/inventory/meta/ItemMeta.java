// Stand-in for Spigot 1.8.8's org.bukkit.inventory.meta.ItemMeta: only the members this plugin calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);
}

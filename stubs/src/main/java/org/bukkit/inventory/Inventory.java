// Stand-in for Spigot 1.8.8's org.bukkit.inventory.Inventory: only the members this plugin calls.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    void clear();
}

// Stand-in for Spigot 1.8.8's org.bukkit.inventory.PlayerInventory: only the members this plugin calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

    ItemStack getItemInHand();
}

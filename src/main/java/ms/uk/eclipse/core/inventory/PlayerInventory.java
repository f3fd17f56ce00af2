/*
 * Passes clearing, reading the contents and reading the item in hand straight through to the
 * Bukkit player inventory it was built with, adding no state or checks of its own.
 */
package ms.uk.eclipse.core.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * Wraps the Bukkit player inventory for the core Player.
 */
public class PlayerInventory {

    final org.bukkit.inventory.PlayerInventory inventory;

    public PlayerInventory(org.bukkit.inventory.PlayerInventory inventory) {
        this.inventory = inventory;
    }

    public void clear() {
        inventory.clear();
    }

    public ItemStack[] getContents() {
        return inventory.getContents();
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

}

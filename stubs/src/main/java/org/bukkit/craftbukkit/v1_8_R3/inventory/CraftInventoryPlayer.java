// Stand-in for CraftBukkit's player inventory: 36 slots, the first one held in hand.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

    public CraftInventoryPlayer() {
        super("container.inventory", 36);
    }

    public ItemStack getItemInHand() {
        // Always slot 0; Spigot uses the selected hotbar slot.
        return getItem(0);
    }
}

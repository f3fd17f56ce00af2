// Stand-in for Spigot 1.8.8's org.bukkit.inventory.ItemStack: type, durability and display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private short durability = 0;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * Gives a meta even for air, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() {
        final String[] name = {displayName};
        return new ItemMeta() {
            public String getDisplayName() {
                return name[0];
            }

            public void setDisplayName(String displayName) {
                name[0] = displayName;
            }
        };
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        displayName = itemMeta.getDisplayName();
        return true;
    }
}

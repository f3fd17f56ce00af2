// Stand-in for CraftBukkit's player, with no world and no connection: what the server would send
// to the client is printed as "[NAME] ...".
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final EntityPlayer handle = new EntityPlayer();
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private String displayName;
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private int maximumNoDamageTicks = 20;

    /** An offline-mode login: the UUID comes from the name; an op holds every permission. */
    public CraftPlayer(CraftServer server, String name, boolean op, int ping) {
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.op = op;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasPermission(String permission) {
        // Ignores the permission asked for: a non-op is refused every one and an op holds all,
        // where Spigot goes by each permission's default and what was granted.
        return op;
    }

    public void sendMessage(String message) {
        server.print(name, message);
    }

    public void setPlayerListName(String listName) {
        server.print(name, "tab-list name: " + listName);
    }

    public void setHealth(double health) {
        // Prints any value; Spigot throws unless it lies between 0 and the maximum health.
        server.print(name, "health: " + health);
    }

    public void setFoodLevel(int value) {
        server.print(name, "food level: " + value);
    }

    public void setSaturation(float value) {
        server.print(name, "saturation: " + value);
    }

    public void setMaximumNoDamageTicks(int ticks) {
        maximumNoDamageTicks = ticks;
    }

    /** No world, so no effect is ever active. */
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>();
    }

    public void removePotionEffect(PotionEffectType type) {
    }

    public void setPlayerTime(long time, boolean relative) {
        server.print(name, "player time: " + time + (relative ? " (relative)" : " (fixed)"));
    }

    public boolean performCommand(String command) {
        boolean known = server.getCommandMap().dispatch(this, command);
        if (!known) {
            sendMessage("Unknown command. Type \"/help\" for help.");
        }
        return known;
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // Spigot throws ChannelNotRegisteredException here and sends only on channels the client
        // registered; this stub prints every message.
        if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin attempted to send on unregistered channel " + channel);
        }
        StringBuilder text = new StringBuilder("plugin message on " + channel + ":");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0) {
                text.append(' ').append(in.readUTF());
            }
        } catch (IOException e) {
            text.append(" (").append(message.length).append(" bytes)");
        }
        server.print(name, text.toString());
    }

    public Scoreboard getScoreboard() {
        // Null until setScoreboard is called; Spigot gives the main scoreboard by default.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        // With nothing open, the player's own inventory is the top; in Spigot it is the crafting
        // grid.
        final Inventory top = openInventory == null ? inventory : openInventory;
        return new InventoryView() {
            public Inventory getTopInventory() {
                return top;
            }

            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }
        };
    }

    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is called, so no listener can cancel the opening as it can in
        // Spigot.
        closeInventory();
        openInventory = inventory;
        StringBuilder text = new StringBuilder("opened inventory '" + inventory.getTitle() + "' (" + inventory.getSize() + " slots):");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                text.append(' ').append(slot).append('=').append(item.getItemMeta().getDisplayName());
            }
        }
        server.print(name, text.toString());
        return getOpenInventory();
    }

    public void closeInventory() {
        if (openInventory != null) {
            server.getPluginManager().callEvent(new InventoryCloseEvent(getOpenInventory()));
            server.print(name, "closed inventory '" + openInventory.getTitle() + "'");
            openInventory = null;
        }
    }

    /** A click on a raw slot of the open inventory. */
    public void click(int rawSlot) {
        InventoryView view = getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        server.getPluginManager().callEvent(event);
        server.print(name, "click on slot " + rawSlot + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent... components) {
                StringBuilder text = new StringBuilder();
                for (BaseComponent component : components) {
                    text.append(component.toLegacyText());
                    if (component.getHoverEvent() != null) {
                        text.append(" {hover: ").append(BaseComponent.toLegacyText(component.getHoverEvent().getValue())).append('}');
                    }
                    if (component.getClickEvent() != null) {
                        text.append(" {click: ").append(component.getClickEvent().getAction()).append(' ').append(component.getClickEvent().getValue()).append('}');
                    }
                }
                server.print(name, text.toString());
            }
        };
    }
}

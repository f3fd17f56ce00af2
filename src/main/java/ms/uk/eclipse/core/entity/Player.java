/*
 * Wraps a Bukkit player, cast to CraftPlayer, with this plugin's per-player state: rank,
 * scoreboard, open menu, last messager and the night mode, chat and messaging switches. The rank
 * is loaded from the player manager at construction and written back by setRank, both keyed by the
 * UUID without dashes, and each change recolours the tab list name. Turning global chat off or on
 * also adds the player to, or removes them from, the manager's hidden-chat set. The manager fields
 * are taken from the plugin instance when an object is built, so the plugin must be set up first.
 */
package ms.uk.eclipse.core.entity;

import com.eatthepath.uuid.FastUUID;

import java.util.UUID;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.board.Scoreboard;
import ms.uk.eclipse.core.inventory.ConstantMenu;
import ms.uk.eclipse.core.inventory.PlayerInventory;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.JoinMessage;
import ms.uk.eclipse.core.utils.message.Message;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player {
    
    final CraftPlayer player;
    final UUID uuid;
    protected Scoreboard board;
    final PlayerInventory inventory;
    /**
     * openMenu hands this player to the menu and never writes this field; only setOpenMenu sets
     * it.
     */
    ConstantMenu openMenu;
    Rank rank;
    Player lastMessager;
    
    boolean nightMode = false;
    boolean inventoryClickCancelled = false;
    
    boolean globalChat = true;
    boolean messaging = true;
    
    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();
    final RankManager rankManager = CorePlugin.getInstance().getRankManager();
    
    public Player(org.bukkit.entity.Player player) {
        // Throws ClassCastException unless the server supplies a CraftBukkit player.
        this.player = (CraftPlayer)player;
        this.inventory = new PlayerInventory(player.getInventory());
        this.uuid = player.getUniqueId();
        // The key is the UUID string with its dashes removed, 32 hex characters, matching the key
        // setRank writes; the rank must not be null, as the next line reads its colour.
        this.rank = playerManager.getRank(FastUUID.toString(uuid).replace("-", ""));
        player.setPlayerListName(rank.getColor() + player.getName());
    }
    
    public CraftPlayer bukkit() {
        return player;
    }
    
    public ConstantMenu getOpenMenu() {
        return openMenu;
    }
    
    public void openMenu(ConstantMenu menu) {
        menu.open(this);
    }
    
    public Scoreboard getBoard() {
        return board;
    }
    
    /**
     * Only drops the reference held here; this method sends nothing to the client.
     */
    public void removeScoreboard() {
        if(this.board != null) {
            this.board = null;
        }
    }
    
    public void clearInventory() {
        this.getInventory().clear();
    }
    
    public void closeInventory() {
        player.getOpenInventory().close();
    }
    
    public void heal() {
        player.setFoodLevel(20);
        player.setHealth(20);
        player.setSaturation(20);
    }
    
    public void setOpenMenu(ConstantMenu menu) {
        this.openMenu = menu;
    }
    
    public void removePotionEffects() {
        for(final PotionEffect effect : player.getActivePotionEffects()) {
            try {
                player.removePotionEffect(effect.getType());
            } catch(Exception ex) {}
        }
    }
    
    /**
     * Counts matching stacks, not items: two stacks of 64 with the same material and durability
     * give 2. Empty slots are null and skipped.
     */
    public int getNumber(Material material, short durability) {
        int count = 0;
        for(final ItemStack itemStack : getInventory().getContents()) {
            if((itemStack != null) && (itemStack.getType() == material) && (itemStack.getDurability() == durability))
                count++;
        }
        return count;
    }
    
    /**
     * A JoinMessage gets its own send, its text and then its click line; any other message is
     * sent as its string form.
     */
    public void message(Message msg) {
        if(msg instanceof JoinMessage) {
            ((JoinMessage)msg).send(bukkit());
            return;
        }
        player.sendMessage(msg.toString());
    }
    
    public void setNoDamageTicks(int ticks) {
        player.setMaximumNoDamageTicks(ticks);
    }
    
    public String getName() {
        return player.getName();
    }
    
    public void setInventoryClickCancelled(boolean cancelled) {
        this.inventoryClickCancelled = cancelled;
    }
    
    public boolean getInventoryClickCancelled() {
        return inventoryClickCancelled;
    }
    
    public void resetDisplayName() {
        player.setDisplayName(getRank().getColor() + getName());
    }
    
    /**
     * Compares UUIDs only and throws on a null argument. Taking a Player rather than Object makes
     * this an overload, so Object.equals, hash sets and maps still compare by identity.
     */
    public boolean equals(Player other) {
        return other.getUUID().equals(this.uuid);
    }
    
    public ItemStack getItemInHand() {
        return getInventory().getItemInHand();
    }
    
    public PlayerInventory getInventory() {
        return inventory;
    }
    
    public UUID getUUID() {
        return uuid;
    }
    
    public void setScoreboard(Scoreboard scoreboard) {
        this.board = scoreboard;
    }
    
    public boolean getNightMode() {
        return nightMode;
    }
    
    /**
     * Updates the tab list name and stores the rank through the manager, but not the display name;
     * resetDisplayName recolours that from the current rank.
     */
    public void setRank(Rank rank) {
        this.rank = rank;
        this.player.setPlayerListName(rank.getColor() + getName());
        playerManager.setRank(getUUID().toString().replace("-", ""), rank);
    }
    
    public Rank getRank() {
        return rank;
    }
    
    public void setNightMode(boolean enabled) {
        this.nightMode = enabled;
    }
    
    public void setLastMessager(Player messager) {
        this.lastMessager = messager;
    }
    
    public Player getLastMessager() {
        return this.lastMessager;
    }
    
    public boolean getGlobalChatEnabled() {
        return this.globalChat;
    }
    
    public void setGlobalChatEnabled(boolean enabled) {
        // Only a real change touches the manager: turning chat off adds the player to its set of
        // hidden chat, turning it on removes them. Repeating the current value leaves the set alone.
        if(enabled == false && this.globalChat == true)
            playerManager.addMessageDisabled(this);
        else if(enabled == true && this.globalChat == false)
            playerManager.removeMessageDisabled(this);
        this.globalChat = enabled;
    }
    
    public boolean getMessaging() {
        return this.messaging;
    }
    
    /**
     * Only stores the flag; no manager set changes, unlike setGlobalChatEnabled.
     */
    public void setMessaging(boolean enabled) {
        this.messaging = enabled;
    }
    
}

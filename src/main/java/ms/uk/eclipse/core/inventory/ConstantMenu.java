package ms.uk.eclipse.core.inventory;

import java.util.HashMap;
import java.util.Map;

import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.utils.message.Message;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Base of the menus: an inventory of rows x 9 slots, filled by init() each time it opens. Each item
 * carries the task its click runs: a Runnable, a CommandTask or a ConstantMenuTask.
 */
public abstract class ConstantMenu {

    final Message title;
    final int rows;
    /**
     * This maps slot to task. Slots with no task give null from getTask.
     */
    final Map<Integer, Object> tasks = new HashMap<>();
    boolean clickCancelled = false;
    Inventory inventory;
    protected Player viewer;

    public ConstantMenu(Message title, int rows) {
        this.title = title;
        this.rows = rows;
    }

    public abstract void init();

    public void setClickCancelled(boolean cancelled) {
        this.clickCancelled = cancelled;
    }

    public boolean isClickCancelled() {
        return clickCancelled;
    }

    /**
     * Call this only from init() or after open(), because the inventory is created in open().
     */
    public void setSlot(int slot, ItemStack item, Object task) {
        inventory.setItem(slot, item);
        tasks.put(slot, task);
    }

    public Object getTask(int slot) {
        return tasks.get(slot);
    }

    public void open(Player player) {
        viewer = player;
        // The size is rows x 9, so 2 rows give 18 slots. A new inventory is built on every open.
        inventory = Bukkit.createInventory(null, rows * 9, title.toString());
        init();
        // This order matters. Opening an inventory closes the current one, and the close handler
        // clears the open menu. The menu must therefore be set after openInventory.
        player.bukkit().openInventory(inventory);
        player.setOpenMenu(this);
    }

}

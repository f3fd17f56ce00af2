/*
 * Routes inventory clicks and closes to the core Player's open menu. A click first applies the
 * player's own cancel flag, then, if a menu is open, that menu's cancel flag, and at last runs the
 * slot's task chosen by its type. Closing any inventory clears the open menu, so later clicks stop
 * after the player's own flag and skip the menu path.
 */
package ms.uk.eclipse.core.listeners;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.inventory.ConstantMenu;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.tasks.CommandTask;
import ms.uk.eclipse.core.tasks.ConstantMenuTask;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryListener implements Listener {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        final Player player = playerManager.getPlayer((org.bukkit.entity.Player) e.getWhoClicked());
        if (player.getInventoryClickCancelled())
            e.setCancelled(true);

        final ConstantMenu menu = player.getOpenMenu();
        if (menu == null)
            return;
        if (menu.isClickCancelled())
            e.setCancelled(true);

        // getTask gives null for a slot the menu set no task for, as slot 9 of the settings menu
        // in the tests, and null matches none of the instanceof checks, so nothing runs.
        final Object task = menu.getTask(e.getRawSlot());
        if (task instanceof Runnable)
            ((Runnable) task).run();
        else if (task instanceof CommandTask)
            player.bukkit().performCommand(((CommandTask) task).getCommand());
        else if (task instanceof ConstantMenuTask)
            player.openMenu(((ConstantMenuTask) task).getMenu());
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent e) {
        playerManager.getPlayer((org.bukkit.entity.Player) e.getPlayer()).setOpenMenu(null);
    }

}

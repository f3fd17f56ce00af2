/*
 * Handles /settings by resolving the sender's core player record and opening a newly built
 * settings menu for them.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.inventory.menus.SettingsMenu;
import ms.uk.eclipse.core.managers.PlayerManager;

import org.bukkit.entity.Player;

public class SettingsCommand extends PlayerCommand {

    protected PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public SettingsCommand() {
        super("settings");
    }

    @Override
    public void execute(Player player, String[] args) {
        // The Bukkit player is passed directly to the manager, unlike MessageCommand, which looks
        // the player up by UUID.
        ms.uk.eclipse.core.entity.Player p = playerManager.getPlayer(player);
        p.openMenu(new SettingsMenu());
    }

}

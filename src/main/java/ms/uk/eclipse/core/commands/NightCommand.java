/*
 * Handles /night by fixing the sender's own client time at 14000, storing night mode as on in
 * their core player record, and confirming in chat. Arguments are not read.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.SetValueMessage;

import org.bukkit.entity.Player;

public class NightCommand extends PlayerCommand {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public NightCommand() {
        super("night");
        setUsage(CC.RED + "/night <true/false>");
    }

    @Override
    public void execute(Player player, String[] args) {
        // Passing false fixes the time instead of keeping it as an offset from the world clock, so
        // it does not advance.
        player.setPlayerTime(14000L, false);
        playerManager.getPlayer(player.getUniqueId()).setNightMode(true);
        player.sendMessage(new SetValueMessage("Your time ", "night", CC.D_RED).toString());
    }

}

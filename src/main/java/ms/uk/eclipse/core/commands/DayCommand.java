/*
 * Handles /day by fixing the sender's own client time at 0, storing night mode as off on their
 * core player record, and confirming in chat. Arguments are not read.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.SetValueMessage;

import org.bukkit.entity.Player;

public class DayCommand extends PlayerCommand {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public DayCommand() {
        super("day");
        setUsage(CC.RED + "/day <true/false>");
    }

    @Override
    public void execute(Player player, String[] args) {
        // Passing false makes the time fixed rather than an offset from the world clock, so it
        // stays at 0 until changed.
        player.setPlayerTime(0L, false);
        playerManager.getPlayer(player.getUniqueId()).setNightMode(false);
        player.sendMessage(new SetValueMessage("Your time", "day", CC.GREEN).toString());
    }

}

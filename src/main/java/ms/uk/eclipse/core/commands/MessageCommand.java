/*
 * Handles /message and /msg, which send a private message to an online player by name. It checks
 * the argument count, the target's presence and the target's messaging setting in that order. It
 * then records the sender as the target's last messager and shows a From line to the target and a
 * To line to the sender.
 */
package ms.uk.eclipse.core.commands;

import java.util.Arrays;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.ErrorMessage;

import org.bukkit.entity.Player;

public class MessageCommand extends PlayerCommand {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public MessageCommand() {
        super("message");
        setAliases("msg");
        setUsage(CC.RED + "/message <Player> <Message>");
    }

    @Override
    public void execute(Player pl, String[] args) {

        // At least a name and one word are needed. Otherwise the raw usage string set in the
        // constructor is sent.
        if (args.length < 2) {
            pl.sendMessage(usageMessage);
            return;
        }

        ms.uk.eclipse.core.entity.Player player = playerManager.getPlayer(pl.getUniqueId());
        // Looks the target up by name. A null result is treated as the player being offline.
        ms.uk.eclipse.core.entity.Player p2 = playerManager.getPlayer(args[0]);
        if (p2 == null) {
            player.message(new ErrorMessage("That player is not online"));
            return;
        }

        // A target who has turned messaging off is refused before anything is sent.
        if (!p2.getMessaging()) {
            player.message(new ErrorMessage("That player has their messages disabled"));
            return;
        }

        Rank rank1 = player.getRank();
        Rank rank2 = p2.getRank();

        // Everything after the name is joined back with single spaces. For example, "/msg Alex hi
        // there" gives args ["Alex", "hi", "there"] and the message "hi there".
        String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

        // This is what lets the recipient answer with /reply without typing the sender's name.
        p2.setLastMessager(player);
        // Each side sees the other player's rank prefix and rank colour before the name, then the
        // message in gray framing.
        p2.bukkit().sendMessage(CC.GRAY + "(From " + rank1.getPrefix() + " " + rank1.getColor() + player.getName() + CC.GRAY + ") " + message);
        player.bukkit().sendMessage(CC.GRAY + "(To " + rank2.getPrefix() + " " + rank2.getColor() + p2.getName() + CC.GRAY + ") " + message);


    }

}

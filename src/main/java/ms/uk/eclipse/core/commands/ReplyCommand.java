/*
 * Handles /reply and /r, which answer the last player who messaged the sender, joining all
 * arguments into the text. It uses the last-messager link that MessageCommand and this command set
 * on the recipient. It checks the argument count, the message history and the target's messaging
 * setting before sending the From and To lines.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.ErrorMessage;

import org.bukkit.entity.Player;

public class ReplyCommand extends PlayerCommand {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public ReplyCommand() {
        super("reply");
        setAliases("r");
        setUsage(CC.RED + "/r <Message>");
    }

    @Override
    public void execute(Player pl, String[] args) {

        ms.uk.eclipse.core.entity.Player player = playerManager.getPlayer(pl.getUniqueId());
        // Set whenever someone messages or replies to this player. It stays null until that
        // happens.
        ms.uk.eclipse.core.entity.Player p2 = player.getLastMessager();
        // At least one word is required; otherwise the raw usage string from the constructor is
        // sent.
        if (args.length < 1) {
            pl.sendMessage(usageMessage);
            return;
        }

        if (p2 == null) {
            player.message(new ErrorMessage("You do not have any message history"));
            return;
        }

        // A target who has turned messaging off since the last exchange is refused.
        if (!p2.getMessaging()) {
            player.message(new ErrorMessage("That player has their messages disabled"));
            return;
        }

        Rank rank1 = player.getRank();
        Rank rank2 = p2.getRank();

        // Every argument becomes part of the message.
        String message = String.join(" ", args);

        // Pointing the recipient back at the sender lets both players keep replying to each other
        // with /r.
        p2.setLastMessager(player);
        p2.bukkit().sendMessage(CC.GRAY + "(From " + rank1.getPrefix() + " " + rank1.getColor() + player.getName() + CC.GRAY + ") " + message);
        player.bukkit().sendMessage(CC.GRAY + "(To " + rank2.getPrefix() + " " + rank2.getColor() + p2.getName() + CC.GRAY + ") " + message);

    }

}

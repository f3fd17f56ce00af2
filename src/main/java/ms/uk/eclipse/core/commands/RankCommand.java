/*
 * Handles /rank, dispatching on its first argument to create, delete, list, recolour, re-prefix or
 * re-power ranks held by RankManager, or to grant a rank to a player. Each branch checks its
 * argument count and, where it applies, that the named rank exists before changing anything. Grant
 * works for both online and offline players by resolving a dashless UUID and storing the rank
 * through PlayerManager. Any unknown or missing sub-command prints the help list.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.ChatMessage;
import ms.uk.eclipse.core.utils.message.CreatedMessage;
import ms.uk.eclipse.core.utils.message.DeletedMessage;
import ms.uk.eclipse.core.utils.message.ErrorMessage;
import ms.uk.eclipse.core.utils.message.SetValueMessage;
import ms.uk.eclipse.core.utils.message.StrikingMessage;
import ms.uk.eclipse.core.utils.message.UsageMessage;

import org.bukkit.entity.Player;

public class RankCommand extends PlayerCommand {

    final RankManager rankManager;
    final PlayerManager playerManager;

    public RankCommand() {
        super("rank", "core.permission.config");
        playerManager = CorePlugin.getInstance().getPlayerManager();
        rankManager = CorePlugin.getInstance().getRankManager();
    }

    @Override
    public void execute(Player pl, String[] args) {

        // An empty default makes "/rank" with no arguments fall through to the help list in the
        // default branch.
        String arg = "";

        if (args.length > 0) {
            arg = args[0];
        }

        // Resolves the sender's core player record, which receives all replies below.
        ms.uk.eclipse.core.entity.Player player = playerManager.getPlayer(pl);

        // Lowercasing makes sub-commands case-insensitive; for example, "/rank LIST" matches
        // "list".
        switch (arg.toLowerCase()) {

            case "color":

                if (args.length < 3) {
                    player.message(new UsageMessage("/rank color <Rank> <Color>"));
                    return;
                }

                Rank rank2 = rankManager.getRankByName(args[1]);
                if (rank2 == null) {
                    player.message(new ErrorMessage("That rank does not exist"));
                    return;
                }

                // The raw text is shown in the reply while the translated form is stored. For
                // example, "&c" is stored as "§c" and echoed with that colour applied.
                String color = args[2];
                String colorReplace = color.replace("&", "§");
                rank2.setColor(colorReplace);
                player.message(new SetValueMessage("The color for " + args[1], color, colorReplace));

                break;

            case "power":

                if (args.length < 3) {
                    player.message(new UsageMessage("/rank power <Rank> <Power>"));
                    return;
                }

                Rank rank3 = rankManager.getRankByName(args[1]);
                if (rank3 == null) {
                    player.message(new ErrorMessage("That rank does not exist"));
                    return;
                }

                // A non-numeric power gets the usage.
                int power;
                // A power that is not an integer, such as "high", prints the usage line instead of
                // changing the rank.
                try {
                    power = Integer.parseInt(args[2]);
                } catch (NumberFormatException e) {
                    player.message(new UsageMessage("/rank power <Rank> <Power>"));
                    return;
                }
                rank3.setPower(power);
                // The reply repeats the argument text exactly as typed and shows it in the rank's
                // own colour.
                player.message(new SetValueMessage("The power ", args[2], rank3.getColor()));

                break;

            case "grant":

                if (args.length < 3) {
                    player.message(new UsageMessage("/rank grant <Rank> <Player>"));
                    return;
                }

                Rank rank4 = rankManager.getRankByName(args[1]);
                if (rank4 == null) {
                    player.message(new ErrorMessage("That rank does not exist"));
                    return;
                }

                // The online lookup comes first; if the player is online, the rank also changes on
                // their live record immediately.
                ms.uk.eclipse.core.entity.Player p = playerManager.getPlayer(args[2]);
                String uuid;
                if (p != null) {
                    p.setRank(rank4);
                    // The dashes are stripped so that online UUIDs match the 32-character form
                    // that the offline lookup path uses.
                    uuid = p.getUUID().toString().replace("-", "");
                } else {
                    // An offline name is resolved through PlayerManager, which can return the text
                    // "error" or "invalid name" instead of a UUID.
                    uuid = playerManager.getUUID(args[2]);
                }

                // Both sentinel strings are compared case-insensitively. A real UUID never equals
                // either of them, so online players always reach the else branch.
                if (uuid.equalsIgnoreCase("error") || uuid.equalsIgnoreCase("invalid name")) {
                    player.message(new ErrorMessage("That player does not exist"));
                } else {
                    // The rank is stored by UUID in both cases, so it also applies to a player who
                    // is currently offline.
                    playerManager.setRank(uuid, rank4);
                    player.message(new SetValueMessage("That player's rank", args[1], rank4.getColor()));
                }

                break;

            case "list":
                player.message(new StrikingMessage("Rank List", CC.PRIMARY, true));
                // Lists only rank names, in the order that getRanks returns them.
                for (Rank r : rankManager.getRanks()) {
                    player.message(new ChatMessage(r.getRankName(), CC.SECONDARY, false));
                }
                break;

            case "create":

                if (args.length < 2) {
                    player.message(new UsageMessage("/rank create <Name>"));
                    return;
                }

                // A fresh Rank is built from the name so that rankManager.contains can reject
                // duplicates before registration.
                Rank rank = new Rank(args[1]);

                if (rankManager.contains(rank)) {
                    player.message(new ErrorMessage("That rank already exists"));
                    return;
                }

                rankManager.registerRank(rank);
                player.message(new CreatedMessage("The " + args[1] + " rank"));

                break;

            case "delete":

                if (args.length < 2) {
                    player.message(new UsageMessage("/rank delete <Name>"));
                    return;
                }

                // Deletion looks the rank up by name and passes the stored instance to remove.
                Rank rank1 = rankManager.getRankByName(args[1]);

                if (rank1 == null) {
                    player.message(new ErrorMessage("That rank does not exist"));
                    return;
                }

                rankManager.remove(rank1);
                player.message(new DeletedMessage("That rank"));

                break;

            case "prefix":

                if (args.length < 3) {
                    player.message(new UsageMessage("/rank prefix <Rank> <Prefix>"));
                    return;
                }

                Rank rank5 = rankManager.getRankByName(args[1]);
                if (rank5 == null) {
                    player.message(new ErrorMessage("That rank does not exist"));
                    return;
                }

                // Only one argument is used, so spaces cannot appear in a prefix. For example,
                // "/rank prefix Admin &c[Admin] x" stores "§c[Admin]" and drops "x".
                String prefix = args[2].replace("&", "§");
                rank5.setPrefix(prefix);
                player.message(new SetValueMessage("The prefix ", prefix, rank5.getColor()));

                break;

            // Reached by an empty argument as well as by any unknown sub-command, and lists every
            // sub-command handled above.
            default:
                player.message(new StrikingMessage("Rank Help", CC.PRIMARY, true));
                player.message(new ChatMessage("/rank create <Name>", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank prefix <Rank> <Prefix>", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank power <Rank> <Power>", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank list", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank color <Rank> <&{ColorCode}>", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank grant <Rank> <Player>", CC.SECONDARY, false));
                player.message(new ChatMessage("/rank delete <Name>", CC.SECONDARY, false));
        }

    }

}

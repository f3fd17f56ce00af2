package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.utils.message.InfoMessage;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Tells the player their own latency, as the server's connection handle measures it.
 */
public class PingCommand extends PlayerCommand {

    public PingCommand() {
        super("ping");
    }

    @Override
    public void execute(Player player, String[] args) {
        // This casts to the CraftBukkit v1_8_R3 player, so it works only on that server build.
        int ping = ((CraftPlayer) player).getHandle().ping;
        player.sendMessage(new InfoMessage("Your ping is " + ping + "ms").toString());
    }

}

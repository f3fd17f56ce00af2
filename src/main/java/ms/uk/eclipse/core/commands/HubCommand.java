/*
 * Handles /hub by asking the BungeeCord proxy to move the player to the hub server named in
 * config.yml. The payload is the "Connect" sub-command followed by the server name, both written
 * with writeUTF. It is sent on the channel that CorePlugin.onEnable registers. Arguments are not
 * read.
 */
package ms.uk.eclipse.core.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.entity.Player;

public class HubCommand extends PlayerCommand {

    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    public HubCommand() {
        super("hub");
        setUsage(CC.RED + "/hub <true/false>");
    }

    @Override
    public void execute(Player player, String[] args) {
        // Ask BungeeCord to move the player to the configured hub server
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        // writeUTF declares IOException, so the checked exception has to be caught here.
        try {
            out.writeUTF("Connect");
            out.writeUTF(CorePlugin.getInstance().getHubServer());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Plugin messages travel over a player's connection, so the payload is sent through the
        // player being moved.
        player.sendPluginMessage(CorePlugin.getInstance(), "BungeeCord", b.toByteArray());
    }

}

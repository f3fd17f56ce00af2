/*
 * Flips whether a player has messaging on when they run togglemessages or tpm, then reports the
 * new state in green for enabled or red for disabled. Unlike the global chat toggle, the setter
 * only stores the flag and updates no manager set.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.SetValueMessage;

import org.bukkit.entity.Player;

public class ToggleMessagesCommand extends PlayerCommand {
    
    PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();
    
    public ToggleMessagesCommand() {
        super("togglemessages");
        setAliases("tpm");
    }

    @Override
    public void execute(Player player, String[] args) {
        ms.uk.eclipse.core.entity.Player corePlayer = playerManager.getPlayer(player);
        corePlayer.setMessaging(!corePlayer.getMessaging());
        
        String color = (corePlayer.getMessaging()) ? CC.GREEN : CC.RED;
        String value = (corePlayer.getMessaging()) ? "enabled" : "disabled";
        
        player.sendMessage(new SetValueMessage("Your messages", value, color).toString());
    }
}

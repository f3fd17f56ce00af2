/*
 * Flips a player's global chat setting when they run toggleglobalchat or its aliases togglechat
 * and tgc, then tells them the new state. The core player comes from the shared player manager,
 * and its setter keeps the manager's set of chat-hidden players in step.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.SetValueMessage;

import org.bukkit.entity.Player;

public class ToggleGlobalChat extends PlayerCommand {
    
    PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();
    
    public ToggleGlobalChat() {
        super("toggleglobalchat");
        setAliases("togglechat", "tgc");
    }

    @Override
    public void execute(Player player, String[] args) {
        ms.uk.eclipse.core.entity.Player corePlayer = playerManager.getPlayer(player);
        corePlayer.setGlobalChatEnabled(!corePlayer.getGlobalChatEnabled());
        // Both values are read after the flip, so chat that was on is reported as "disabled" in
        // red.
        String value = (corePlayer.getGlobalChatEnabled()) ? "enabled" : "disabled";
        String color = (corePlayer.getGlobalChatEnabled()) ? CC.GREEN : CC.RED;
        
        player.sendMessage(new SetValueMessage("Your global chat", value, color).toString());
    }
}

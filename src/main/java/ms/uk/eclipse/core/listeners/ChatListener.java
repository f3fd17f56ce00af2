package ms.uk.eclipse.core.listeners;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.managers.PlayerManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    
    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        
        // Players with global chat off are removed from recipients before formatting, so they
        // never see the message at all.
        e.getRecipients().removeAll(playerManager.getMessageDisabled());
        
        final Player player = playerManager.getPlayer(e.getPlayer());
        final Rank rank = player.getRank();
        
        String prefix = rank.getPrefix() + " ";
        
        // An empty prefix would otherwise leave a stray leading space.
        if(rank.getPrefix().equals(""))
            prefix = "";
        
        // %1$s is the sender name and %2$s the message, as the chat event's format expects; the
        // colon is grey, and the section-sign code resets the style before the text.
        final String format = prefix + rank.getColor() + "%1$s" + CC.GRAY + ": " + "\u00a7r" + "%2$s";
        
        e.setFormat(format);
    }
    
}

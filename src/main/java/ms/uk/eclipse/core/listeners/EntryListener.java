package ms.uk.eclipse.core.listeners;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.board.Scoreboard;
import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.managers.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EntryListener implements Listener {
    
    final PlayerManager playerManager = CorePlugin.getInstance().getPlayerManager();
    
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Scoreboard is dropped before the wrapper leaves the manager.
        Player player = playerManager.getPlayer(e.getPlayer());
        player.removeScoreboard();
        playerManager.remove(player);
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerLogin(PlayerLoginEvent e) {
        // The wrapper is created at login, before join, so lookups succeed once the player is in
        // the world; last of all handlers, and only for a login that is allowed, as no quit
        // follows a refused one.
        if(e.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            return;
        }
        final Player player = new Player(e.getPlayer());
        playerManager.add(player);
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // The sidebar waits for join: a player can't be given a scoreboard at login.
        new Scoreboard(playerManager.getPlayer(e.getPlayer())).setBoard();
    }
}

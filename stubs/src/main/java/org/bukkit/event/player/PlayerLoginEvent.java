// Stand-in for Spigot 1.8.8's org.bukkit.event.player.PlayerLoginEvent: the server gives the
// result of its own checks (a ban), and the login goes on only when it is allowed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

    public enum Result {
        ALLOWED, KICK_BANNED
    }

    /**
     * Unlike Spigot, never changes after construction.
     */
    private final Result result;

    public PlayerLoginEvent(Player player, Result result) {
        super(player);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}

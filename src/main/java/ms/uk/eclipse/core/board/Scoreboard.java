/*
 * Gives one player a sidebar board and refreshes its online-player count from a repeating sync
 * task. The player record holds the current Scoreboard, and setBoard retires any previous one
 * before installing this instance. The task runs only while the player's board is still this
 * instance: when the board changes it calls remove, and when it is cleared it cancels itself.
 */
package ms.uk.eclipse.core.board;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

public class Scoreboard {

    Player p;
    /**
     * Filled by setBoard and read by the repeating task.
     */
    Board b;
    Scoreboard instance;
    /**
     * Id of the repeating task, used both by remove and by the task itself to cancel.
     */
    int taskID;

    public Scoreboard(Player p) {
        this.p = p;
    }

    public void setBoard() {

        // The old board's remove cancels its task before the replacement is stored, so two update
        // tasks never run for one player through this path.
        if (p.getBoard() != null) {
            p.getBoard().remove();
        }

        Board b = new Board(p.bukkit());
        b.updateTitle(CC.B + "Nova " + CC.GRAY + "Craft");
        this.b = b;
        this.instance = this;

        p.setScoreboard(this);


        // The first run happens immediately (delay 0), then repeats every 20 ticks.
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        // The task keeps updating while the player's current board is this instance; once another
        // board replaces it, or the player has none left (at quit), the task cancels itself.
        taskID = scheduler.scheduleSyncRepeatingTask(CorePlugin.getInstance(), new Runnable() {
            @Override
            public void run() {
                if (p.getBoard() != null) {
                    if (p.getBoard().equals(instance)) {
                        updateBoard(b);
                    } else {
                        Scoreboard.this.remove();
                    }
                } else {
                    Bukkit.getScheduler().cancelTask(taskID);
                }
            }
        }, 0L, 20L);
    }

    public void updateBoard(Board board) {
        // Rewrites all three lines on each run: separator, current online count, separator.
        board.updateLines(CC.BOARD_SEPARATOR, "Online: " + CC.SECONDARY + Bukkit.getOnlinePlayers().size(), CC.BOARD_SEPARATOR);
    }

    public void remove() {
        // The task is cancelled before the player's record is cleared, so no further update can
        // run against the removed board.
        Bukkit.getScheduler().cancelTask(taskID);
        p.removeScoreboard();
    }

}

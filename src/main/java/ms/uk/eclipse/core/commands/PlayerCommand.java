package ms.uk.eclipse.core.commands;

import java.util.Arrays;

import ms.uk.eclipse.core.utils.message.ErrorMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Base of every command: Bukkit's execute hands the sending player and the args to
 * execute(Player, String[]) once the player holds the command's permission, if it has one.
 */
public abstract class PlayerCommand extends Command {

    public PlayerCommand(String name) {
        super(name);
    }

    public PlayerCommand(String name, String permission) {
        super(name);
        setPermission(permission);
    }

    /**
     * This is a varargs form of Bukkit's list-taking setAliases.
     */
    public void setAliases(String... aliases) {
        setAliases(Arrays.asList(aliases));
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Only players run these commands. Any other sender gets false, and execute(Player,
        // String[]) is not called.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        // A command with no permission set is open to everyone.
        if (getPermission() != null && !player.hasPermission(getPermission())) {
            player.sendMessage(new ErrorMessage("You do not have permission to use this command").toString());
            // True marks the refusal as handled.
            return true;
        }
        execute(player, args);
        return true;
    }

    public abstract void execute(Player player, String[] args);

}

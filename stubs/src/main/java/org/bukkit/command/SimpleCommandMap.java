// Stand-in for Spigot 1.8.8's org.bukkit.command.SimpleCommandMap: register and dispatch.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {

    private final Map<String, Command> knownCommands = new HashMap<String, Command>();

    public boolean register(String label, String fallbackPrefix, Command command) {
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + label.toLowerCase(), command);
        for (String alias : command.getAliases()) {
            if (!knownCommands.containsKey(alias.toLowerCase())) {
                knownCommands.put(alias.toLowerCase(), command);
            }
        }
        return knownCommands.put(label.toLowerCase(), command) == null;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command target = knownCommands.get(args[0].toLowerCase());
        if (target == null) {
            return false;
        }
        // Exceptions from execute propagate unwrapped; Bukkit wraps them in CommandException.
        target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }
}

// Stand-in for Spigot 1.8.8's org.bukkit.plugin.messaging.StandardMessenger: outgoing channels.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class StandardMessenger implements Messenger {

    private final Set<String> outgoing = new HashSet<String>();

    /**
     * Skips Bukkit's channel-name check, which throws on a null or overlong name.
     */
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(plugin.getClass().getName() + " " + channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.contains(plugin.getClass().getName() + " " + channel);
    }
}

// Stand-in for Spigot 1.8.8's org.bukkit.event.EventPriority, the order in which Spigot runs handlers;
// the stand-in plugin manager keeps the order of registration.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

// Stand-in for Spigot 1.8.8's org.bukkit.event.Event: the base that listeners are handed.
package org.bukkit.event;

public abstract class Event {
}

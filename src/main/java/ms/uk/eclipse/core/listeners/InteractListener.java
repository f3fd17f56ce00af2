/*
 * Registers as a Bukkit listener but handles no events.
 */
package ms.uk.eclipse.core.listeners;

import org.bukkit.event.Listener;

public class InteractListener implements Listener {

}

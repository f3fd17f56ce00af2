/*
 * Builds a settings menu with three clickable items and cancels clicks, so its items can't be
 * taken out. Slot 0 switches the time of day through the viewer's own command, and slots 1 and 2
 * run the global chat and messages toggle commands by their names.
 */
package ms.uk.eclipse.core.inventory.menus;

import ms.uk.eclipse.core.inventory.ConstantMenu;
import ms.uk.eclipse.core.tasks.CommandTask;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.ChatMessage;
import ms.uk.eclipse.core.utils.message.StrikingMessage;

import org.bukkit.Material;

public class SettingsMenu extends ConstantMenu {
    
    public SettingsMenu() {
        super(new StrikingMessage("Settings", CC.PRIMARY, true), 2);
        setClickCancelled(true);
    }
    
    @Override
    public void init() {
        // Night mode is read at click time, not when the menu is built, so the item sends the
        // opposite of the current state: in night mode it runs day.
        Runnable timeAction = new Runnable() {
                @Override
                public void run() {
                    if (viewer.getNightMode())
                        viewer.bukkit().performCommand("day");
                    else
                        viewer.bukkit().performCommand("night");
                }
        };
        setSlot(0, new ItemBuilder(Material.WATCH).name(new ChatMessage("Change Time", CC.WHITE, true).toString()).build(), timeAction);
        setSlot(1, new ItemBuilder(Material.SIGN).name(new ChatMessage("Toggle Global Chat", CC.WHITE, true).toString()).build(), new CommandTask("toggleglobalchat"));
        setSlot(2, new ItemBuilder(Material.PAPER).name(new ChatMessage("Toggle Messages", CC.WHITE, true).toString()).build(), new CommandTask("togglemessages"));
    }
}

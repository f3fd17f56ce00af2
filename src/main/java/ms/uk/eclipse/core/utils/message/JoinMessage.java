/*
 * Builds a white line saying the sender has done an action, with the action in purple and extra
 * text after it.
 */
package ms.uk.eclipse.core.utils.message;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class JoinMessage extends Message {
	
	String action;
	ClickEvent event;

	public JoinMessage(String sender, String action, String extra, ClickEvent event) {
		this.action = action;
		this.event = event;
		this.message = CC.WHITE + sender + " has " + CC.PURPLE + action + CC.WHITE + " " + extra + ".";
	}
	
	/**
	 * Sends the text, then a separate bold green " Click To Join" component that carries the
	 * stored ClickEvent through the Spigot chat API.
	 */
	public void send(Player p) {
		p.sendMessage(message);
		TextComponent m = new TextComponent(CC.GREEN + CC.B + " Click To Join");
		m.setClickEvent(event);
		p.spigot().sendMessage(m);
	}

}

/*
 * Builds an uncoloured line saying the sender has sent a request of the given type, with extra
 * text after it.
 */
package ms.uk.eclipse.core.utils.message;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class RequestMessage extends Message {

	ClickEvent event;

	public RequestMessage(String sender, String reqType, String extra, ClickEvent event) {
		this.event = event;
		this.message = sender + " has sent you a " + reqType + " request " + extra + ".";
	}
	
	/**
	 * Sends the text, then a separate bold green " Click To Accept" component that carries the
	 * stored ClickEvent.
	 */
	public void send(Player p) {
		p.sendMessage(this.message);
		TextComponent message = new TextComponent(CC.GREEN + CC.B + " Click To Accept");
		message.setClickEvent(event);
		p.spigot().sendMessage(message);
	}

}

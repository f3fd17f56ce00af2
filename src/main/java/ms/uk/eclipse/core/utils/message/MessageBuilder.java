/*
 * Collects TextComponents in order. Each add starts a new part and makes it the latest, and color,
 * hover and website change only that part, so they must follow the add they belong to.
 */
package ms.uk.eclipse.core.utils.message;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

/**
 * Builds a component message part by part; color, hover and website apply to the latest part.
 */
public class MessageBuilder {

	List<BaseComponent> parts = new ArrayList<>();
	TextComponent latest;

	public MessageBuilder(String text) {
		add(text);
	}

	public MessageBuilder add(String text) {
		latest = new TextComponent(text);
		parts.add(latest);
		return this;
	}

	public MessageBuilder color(String code) {
		// Takes the code's second character, so a section-sign code such as CC.RED gives the
		// colour of its letter; a code shorter than two characters throws.
		latest.setColor(ChatColor.getByChar(code.charAt(1)));
		return this;
	}

	public MessageBuilder hover(String text) {
		latest.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
		return this;
	}

	public MessageBuilder website(String url) {
		latest.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		return this;
	}

	public BaseComponent[] toBaseComponents() {
		return parts.toArray(new BaseComponent[0]);
	}

}

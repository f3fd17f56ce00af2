/*
 * Handles /help by sending a block of server information. A striking title line comes first,
 * followed by four component messages. The last three carry hover text and a click action that
 * opens a web page.
 */
package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.MessageBuilder;
import ms.uk.eclipse.core.utils.message.StrikingMessage;

import org.bukkit.entity.Player;

public class HelpCommand extends PlayerCommand {

    public HelpCommand() {
        super("help");
    }

    @Override
    public void execute(Player player, String[] args) {

        // The true flag is passed to StrikingMessage together with the accent colour for the
        // heading line.
        player.sendMessage(new StrikingMessage("Nova Craft Info", CC.ACCENT, true).toString());

        player.spigot().sendMessage(new MessageBuilder("Owners: ").color(CC.GRAY).add("PlayerOne, PlayerTwo").color(CC.ACCENT)
                .toBaseComponents());
        // hover sets the tooltip and website sets the click action, so clicking the shown text
        // opens the page.
        player.spigot().sendMessage(new MessageBuilder("Discord: ").color(CC.GRAY).add("https://discord.novacraft.example").color(CC.ACCENT).hover(CC.GOLD + CC.B + "Click to open")
                .website("https://discord.novacraft.example").toBaseComponents());
        player.spigot().sendMessage(new MessageBuilder("Twitter: ").color(CC.GRAY).add("@NovaCraft").color(CC.ACCENT).hover(CC.GOLD + CC.B + "Click to open")
                .website("https://twitter.novacraft.example").toBaseComponents());
        player.spigot().sendMessage(new MessageBuilder("Youtube: ").color(CC.GRAY).add("NovaCraft").color(CC.ACCENT).hover(CC.GOLD + CC.B + "Click to open")
                .website("https://video.novacraft.example").toBaseComponents());

    }

}

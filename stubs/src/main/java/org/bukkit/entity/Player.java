// Stand-in for Spigot 1.8.8's org.bukkit.entity.Player: only the members this plugin calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {

    UUID getUniqueId();

    String getDisplayName();

    void setDisplayName(String name);

    void setPlayerListName(String name);

    void setHealth(double health);

    void setFoodLevel(int value);

    void setSaturation(float value);

    void setMaximumNoDamageTicks(int ticks);

    Collection<PotionEffect> getActivePotionEffects();

    void removePotionEffect(PotionEffectType type);

    void setPlayerTime(long time, boolean relative);

    boolean performCommand(String command);

    void sendPluginMessage(Plugin source, String channel, byte[] message);

    void setScoreboard(Scoreboard scoreboard);

    Spigot spigot();

    class Spigot {

        public void sendMessage(BaseComponent component) {
            // Hands the one component to the varargs form; in Spigot each form throws on its own
            // unless it is overridden.
            sendMessage(new BaseComponent[] {component});
        }

        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}

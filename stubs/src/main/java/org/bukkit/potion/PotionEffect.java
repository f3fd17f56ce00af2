// Stand-in for Spigot 1.8.8's org.bukkit.potion.PotionEffect: only the members this plugin calls.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}

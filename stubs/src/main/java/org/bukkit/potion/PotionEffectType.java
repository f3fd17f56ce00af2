// Stand-in for Spigot 1.8.8's org.bukkit.potion.PotionEffectType.
package org.bukkit.potion;

public abstract class PotionEffectType {
}

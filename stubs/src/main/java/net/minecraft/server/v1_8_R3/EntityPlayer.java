// Stand-in for Spigot 1.8.8's net.minecraft.server.v1_8_R3.EntityPlayer: the player's latency.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public int ping;
}

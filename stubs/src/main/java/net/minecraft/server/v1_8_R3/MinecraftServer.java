// Stand-in for Spigot 1.8.8's net.minecraft.server.v1_8_R3.MinecraftServer: the running server's CraftServer.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class MinecraftServer {

    private static final MinecraftServer SERVER = new MinecraftServer();

    public CraftServer server;

    public static MinecraftServer getServer() {
        return SERVER;
    }
}

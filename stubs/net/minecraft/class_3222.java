// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: a player in the server's world, joined to its
// player manager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server) {
        super(server.getOverworld());
        server.method_3760().add(this);
    }
}

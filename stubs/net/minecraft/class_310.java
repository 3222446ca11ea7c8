// Stand-in for Minecraft 1.21.1's MinecraftClient: the client's world, player and screen, and its
// connection to a server (the server and the server player that stands for this client there).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_1937 world;
    public class_437 currentScreen;
    public MinecraftServer server;
    public class_3222 serverPlayer;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Joins the server as its player: a new client world and client player, no screen open. */
    public void join(MinecraftServer server, class_3222 serverPlayer) {
        this.server = server;
        this.serverPlayer = serverPlayer;
        this.world = new class_1937(true);
        this.field_1724 = new class_746(world);
        this.currentScreen = null;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, 640, 360);
    }
}

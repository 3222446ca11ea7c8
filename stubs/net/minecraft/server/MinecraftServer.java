// Stand-in for Minecraft 1.21.1's MinecraftServer: one world and its players. A tick runs the work
// queued with execute, ticks the players, then fires Fabric's END_SERVER_TICK.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3324 playerManager = new class_3324();
    private final class_3218 world = new class_3218();

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 getOverworld() {
        return world;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        for (class_3222 player : playerManager.getPlayerList()) player.tick();
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}

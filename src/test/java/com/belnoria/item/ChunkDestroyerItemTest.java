/*
 * Tests the chunk destroyer. A right-click queues a task that clears blocks around the player over
 * several server ticks, reports start, progress and completion messages, and sets a cooldown.
 * Helpers give the stack a config component, join the player, place them, right-click, and tick
 * until the task is done; the results are read from the four superflat layers of one column or
 * from block counts over a chunk radius. Cases cover Y modes, what the boolean flags clear,
 * refusal without an offhand block, progress timing and the tooltip.
 */
package com.belnoria.item;

import static example.StartExample.countBlocks;
import static example.StartExample.joinServer;
import static example.StartExample.rightClick;
import static example.StartExample.tickUntilDone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.component.ModComponents;
import com.belnoria.component.ModComponents.DestroyerConfig;

import example.StartExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChunkDestroyerItemTest {
    private MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        StartExample.launch();
        server = new MinecraftServer();
    }

    /**
     * Also used by the other item tests: each message is cast to class_5250 and read by its
     * translation key, so every message must be one.
     */
    static List<String> keys(class_3222 player) {
        return player.getMessages().stream().map(message -> ((class_5250) message).key).toList();
    }

    /** The four superflat layers, -64 to -61, of the column at (x, z). */
    static List<String> column(class_3218 world, int x, int z) {
        List<String> column = new ArrayList<>();
        // States are compared as strings, bottom first, so index 0 is y -64, the bedrock layer.
        for (int y = -64; y <= -61; y++) column.add(world.method_8320(new class_2338(x, y, z)).toString());
        return column;
    }

    /**
     * Puts config on a new stack, stands the player at (8.5, playerY, 8.5), and runs the whole
     * task; playerY feeds the Y modes tested below.
     */
    private class_3222 useWith(DestroyerConfig config, int playerY) {
        class_1799 stack = new class_1799(ModItems.CHUNK_DESTROYER);
        stack.method_57379(ModComponents.DESTROYER_CONFIG, config);
        class_3222 player = joinServer(server, stack);
        player.method_5808(8.5, playerY, 8.5, 0, 0);
        rightClick(player);
        tickUntilDone(server, player);
        return player;
    }

    @Test
    void rightClickClearsTheChunksAroundThePlayerButBedrock() {
        class_3222 player = joinServer(server, new class_1799(ModItems.CHUNK_DESTROYER));

        rightClick(player);
        tickUntilDone(server, player);

        assertEquals(List.of("message.belnoria.destroyer.started", "message.belnoria.task_complete"), keys(player));
        // 19200 = 25 chunks × 256 columns × 3 layers: every layer above bedrock in the 5x5 chunks
        // is cleared.
        assertEquals("Task complete: 19200 blocks changed in 25 chunks", player.getMessages().get(1).getString());
        // countBlocks with radius 2 covers the same 5x5 chunks, and only their 6400 bedrock blocks
        // remain.
        assertEquals(Map.of("minecraft:bedrock", 6400), countBlocks(server.getOverworld(), 2));
        // 16 * 3 places the column in chunk x 3, outside the area countBlocks shows as cleared, so
        // all four layers remain.
        assertEquals(List.of("minecraft:bedrock", "minecraft:dirt", "minecraft:dirt", "minecraft:grass_block"),
                column(server.getOverworld(), 16 * 3, 0));
        assertEquals(15, player.method_7357().getDuration(ModItems.CHUNK_DESTROYER));
    }

    @Test
    void yModesClearOnlyTheirLayers() {
        String air = "minecraft:air", dirt = "minecraft:dirt", bedrock = "minecraft:bedrock";
        // Mode 1 with the player at -62 clears -62 and -61 but keeps the dirt at -63, so it works
        // from the player's height upward.
        useWith(new DestroyerConfig(1, 1, -64, 320, true, false), -62);
        assertEquals(List.of(bedrock, dirt, air, air), column(server.getOverworld(), -10, 20));

        server = new MinecraftServer();
        // Mode 2 takes the bounds -62 and -63 in reverse order and still clears both layers, -63
        // and -62, while the player's height of -40 plays no part.
        useWith(new DestroyerConfig(1, 2, -62, -63, true, false), -40);
        assertEquals(List.of(bedrock, air, air, "minecraft:grass_block"), column(server.getOverworld(), -10, 20));

        server = new MinecraftServer();
        // Mode 3 with the player at -62 clears only -63, below the player; -62 itself and the
        // grass above it stay.
        useWith(new DestroyerConfig(1, 3, -64, 320, true, false), -62);
        assertEquals(List.of(bedrock, air, dirt, "minecraft:grass_block"), column(server.getOverworld(), -10, 20));
    }

    @Test
    void filtersChooseWhatIsCleared() {
        // With the fifth field false even bedrock is cleared, so the 3x3 chunks hold no blocks at
        // all.
        useWith(new DestroyerConfig(1, 0, -64, 320, false, false), -60);
        assertEquals(Map.of(), countBlocks(server.getOverworld(), 1));

        server = new MinecraftServer();
        class_1799 stack = new class_1799(ModItems.CHUNK_DESTROYER);
        stack.method_57379(ModComponents.DESTROYER_CONFIG, new DestroyerConfig(1, 0, -64, 320, true, true));
        class_3222 player = joinServer(server, stack);
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.DIRT));
        rightClick(player);
        tickUntilDone(server, player);
        // With the offhand block dirt and both flags true, only dirt is cleared: 9 chunks × 256 =
        // 2304 columns each keep their bedrock and grass.
        assertEquals(Map.of("minecraft:bedrock", 2304, "minecraft:grass_block", 2304), countBlocks(server.getOverworld(), 1));
    }

    @Test
    void withoutAnOffhandBlockItRefusesAndQueuesNothing() {
        class_1799 stack = new class_1799(ModItems.CHUNK_DESTROYER);
        stack.method_57379(ModComponents.DESTROYER_CONFIG, new DestroyerConfig(1, 0, -64, 320, true, true));
        class_3222 player = joinServer(server, stack);

        // rightClick returns the use result. FAIL, five quiet ticks, no cooldown and the untouched
        // 4608 dirt blocks (2304 columns × 2 layers) show that no task was queued.
        assertEquals("FAIL", rightClick(player).result);
        for (int i = 0; i < 5; i++) server.tick();

        assertEquals(List.of("message.belnoria.destroyer.no_offhand_block"), keys(player));
        assertEquals(0, player.method_7357().getDuration(ModItems.CHUNK_DESTROYER));
        assertEquals(4608, countBlocks(server.getOverworld(), 1).get("minecraft:dirt"));
    }

    @Test
    void aLongTaskReportsProgressOnItsFifthTick() {
        class_1799 stack = new class_1799(ModItems.CHUNK_DESTROYER);
        // Radius 3 covers 7x7 = 49 chunks and is still running on the fifth tick. After four ticks
        // only the start message exists; the fifth tick adds the progress message.
        stack.method_57379(ModComponents.DESTROYER_CONFIG, new DestroyerConfig(3, 0, -64, 320, true, false));
        class_3222 player = joinServer(server, stack);
        rightClick(player);

        for (int tick = 1; tick <= 4; tick++) server.tick();
        assertEquals(1, player.getMessages().size());
        server.tick();
        assertEquals("message.belnoria.task_progress", keys(player).get(1));
        tickUntilDone(server, player);
        assertEquals("message.belnoria.task_complete", keys(player).get(keys(player).size() - 1));
    }

    @Test
    void tooltipShowsDescriptionRadiusAndHint() {
        List<class_2561> tooltip = new ArrayList<>();
        // The stack carries no config, so the radius line reports the default 5x5; the null
        // arguments show the tooltip needs neither of them.
        ModItems.CHUNK_DESTROYER.method_7851(new class_1799(ModItems.CHUNK_DESTROYER), null, tooltip, null);
        assertEquals(List.of("tooltip.belnoria.destroyer.desc", "tooltip.belnoria.radius", "tooltip.belnoria.usage_hint"),
                tooltip.stream().map(line -> ((class_5250) line).key).toList());
        assertTrue(tooltip.get(1).getString().contains("5x5"), tooltip.get(1).getString());
    }
}

/*
 * Tests the chunk replacer. On right-click it queues a task that replaces blocks around the player
 * with a chosen block, by default the offhand block. Helpers build a stack with an optional
 * config, give an offhand stack, stand the player at (8.5, -60, 8.5) with a given pitch, run the
 * task, and read the column at (20, -5). Cases check replace modes, source and filter ids, the
 * below-player Y mode, refusals that queue nothing, preview-stack id parsing and the tooltip.
 */
package com.belnoria.item;

import static com.belnoria.item.ChunkDestroyerItemTest.column;
import static com.belnoria.item.ChunkDestroyerItemTest.keys;
import static example.StartExample.countBlocks;
import static example.StartExample.joinServer;
import static example.StartExample.rightClick;
import static example.StartExample.tickUntilDone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.component.ModComponents;
import com.belnoria.component.ModComponents.ReplacerConfig;

import example.StartExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChunkReplacerItemTest {
    private static final String AIR = "minecraft:air", STONE = "minecraft:stone", DIRT = "minecraft:dirt",
            GRASS = "minecraft:grass_block", BEDROCK = "minecraft:bedrock";
    private MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        StartExample.launch();
        server = new MinecraftServer();
    }

    /**
     * A null config leaves the stack without a component, so the item's defaults apply.
     */
    private class_3222 holding(ReplacerConfig config, class_1799 offhand, float pitch) {
        class_1799 stack = new class_1799(ModItems.CHUNK_REPLACER);
        if (config != null) stack.method_57379(ModComponents.REPLACER_CONFIG, config);
        class_3222 player = joinServer(server, stack);
        player.method_6122(class_1268.field_5810, offhand);
        player.method_5808(8.5, -60, 8.5, 0, pitch);
        return player;
    }

    private List<String> replaceWith(ReplacerConfig config, float pitch) {
        class_3222 player = holding(config, new class_1799(class_1802.STONE), pitch);
        rightClick(player);
        tickUntilDone(server, player);
        // (20, -5) lies in chunk (1, -1), inside even a radius of 1 around the player's chunk (0,
        // 0).
        return column(server.getOverworld(), 20, -5);
    }

    @Test
    void rightClickReplacesSolidBlocksWithTheOffhandBlock() {
        class_3222 player = holding(null, new class_1799(class_1802.STONE), 0);

        rightClick(player);
        tickUntilDone(server, player);

        assertEquals("Chunk Replacer started: 11x11 area, replacing with Stone", player.getMessages().get(0).getString());
        assertEquals("message.belnoria.task_complete", keys(player).get(keys(player).size() - 1));
        // 121 chunks × 256 = 30976 columns: bedrock stays and the other three layers become stone,
        // giving 3 × 30976 = 92928.
        assertEquals(Map.of(BEDROCK, 30976, STONE, 92928), countBlocks(server.getOverworld(), 5));
        assertEquals(15, player.method_7357().getDuration(ModItems.CHUNK_REPLACER));
    }

    @Test
    void modesChooseWhatIsReplaced() {
        // The custom range is given high-first as -58 and -61. It covers the grass layer and three
        // air layers, and mode 1 fills all four with stone, so 2304 columns × 4 are counted.
        replaceWith(new ReplacerConfig(1, 1, true, "", true, "", 3, -58, -61), 0);
        assertEquals(List.of(BEDROCK, DIRT, DIRT, STONE), column(server.getOverworld(), 20, -5));
        assertEquals(Map.of(BEDROCK, 2304, DIRT, 4608, STONE, 2304 * 4), countBlocks(server.getOverworld(), 1));

        server = new MinecraftServer();
        // Mode 2 looking straight down targets the grass at -61, so only grass is replaced.
        assertEquals(List.of(BEDROCK, DIRT, DIRT, STONE), replaceWith(new ReplacerConfig(1, 2, true, "", true, "", 0, -64, 320), 90));

        server = new MinecraftServer();
        // With the fifth field false, the filter id names what is replaced; its surrounding spaces
        // are ignored, and no look target is needed at pitch 0.
        assertEquals(List.of(BEDROCK, STONE, STONE, GRASS),
                replaceWith(new ReplacerConfig(1, 2, true, "", false, " minecraft:dirt ", 0, -64, 320), 0));

        server = new MinecraftServer();
        // With the third field false, the source id dirt replaces the offhand stone, so every
        // layer but bedrock becomes dirt.
        assertEquals(List.of(BEDROCK, DIRT, DIRT, DIRT),
                replaceWith(new ReplacerConfig(1, 0, false, "minecraft:dirt", true, "", 0, -64, 320), 0));
    }

    @Test
    void yMode2IsBelowThePlayer() {
        class_3222 player = holding(new ReplacerConfig(1, 0, true, "", true, "", 2, 0, 0), new class_1799(class_1802.STONE), 0);
        // The player moves to -62 before the click, so only -63, between bedrock and the player,
        // is replaced.
        player.method_5808(8.5, -62, 8.5, 0, 0);
        rightClick(player);
        tickUntilDone(server, player);
        assertEquals(List.of(BEDROCK, STONE, DIRT, GRASS), column(server.getOverworld(), 20, -5));
    }

    @Test
    void refusalsQueueNothingAndSetNoCooldown() {
        // Each case holds a config, an offhand stack, a pitch and the expected key suffix. In
        // order: no offhand block, an unknown id, a malformed id, an unknown filter in mode 2, and
        // mode 2 looking straight up at nothing.
        List<Object[]> cases = List.of(
                new Object[] {new ReplacerConfig(1, 0, true, "", true, "", 0, -64, 320), class_1799.field_8037, 0f, "no_offhand_block"},
                new Object[] {new ReplacerConfig(1, 0, false, "minecraft:no_such_block", true, "", 0, -64, 320), class_1799.field_8037, 0f, "invalid_block_id"},
                new Object[] {new ReplacerConfig(1, 0, false, "not an id!", true, "", 0, -64, 320), class_1799.field_8037, 0f, "invalid_block_id"},
                new Object[] {new ReplacerConfig(1, 2, true, "", false, "minecraft:no_such_block", 0, -64, 320), new class_1799(class_1802.STONE), 0f, "invalid_block_id"},
                new Object[] {new ReplacerConfig(1, 2, true, "", true, "", 0, -64, 320), new class_1799(class_1802.STONE), -90f, "no_look_target"});
        for (Object[] refusal : cases) {
            server = new MinecraftServer();
            class_3222 player = holding((ReplacerConfig) refusal[0], (class_1799) refusal[1], (float) refusal[2]);

            // A refusal must return FAIL, send only its message, set no cooldown and leave the
            // column untouched after three ticks.
            assertEquals("FAIL", rightClick(player).result);
            for (int i = 0; i < 3; i++) server.tick();

            assertEquals(List.of("message.belnoria.replacer." + refusal[3]), keys(player));
            assertEquals(0, player.method_7357().getDuration(ModItems.CHUNK_REPLACER));
            assertEquals(List.of(BEDROCK, DIRT, DIRT, GRASS), column(server.getOverworld(), 20, -5));
        }
    }

    @Test
    void previewStackIsEmptyForAirAndUnknownIds() {
        assertTrue(ChunkReplacerItem.resolvePreviewStack("minecraft:stone").method_31574(class_1802.STONE));
        assertTrue(ChunkReplacerItem.resolvePreviewStack("minecraft:air").method_7960());
        assertTrue(ChunkReplacerItem.resolvePreviewStack("minecraft:no_such_block").method_7960());
        assertTrue(ChunkReplacerItem.resolvePreviewStack(null).method_7960());
        // Surrounding spaces are trimmed and a bare path takes the minecraft namespace, so " stone
        // " resolves to stone; the cast to class_1747 requires a block item.
        assertEquals(class_2246.STONE, ((net.minecraft.class_1747) ChunkReplacerItem.resolvePreviewStack(" stone ").method_7909()).method_7711());
    }

    @Test
    void tooltipShowsDescriptionRadiusAndHint() {
        List<class_2561> tooltip = new ArrayList<>();
        ModItems.CHUNK_REPLACER.method_7851(new class_1799(ModItems.CHUNK_REPLACER), null, tooltip, null);
        assertEquals(List.of("tooltip.belnoria.replacer.desc", "tooltip.belnoria.radius", "tooltip.belnoria.usage_hint"),
                tooltip.stream().map(line -> ((class_5250) line).key).toList());
        // With no config on the stack the radius line reports the default 11x11.
        assertTrue(tooltip.get(1).getString().contains("11x11"), tooltip.get(1).getString());
    }
}

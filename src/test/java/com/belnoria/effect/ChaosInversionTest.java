/*
 * Tests the chaos inversion effect, its two potions and the mod's creative tab. Applying the
 * effect rearranges the inventory at once and again at a fixed interval. The test finds each
 * rearrangement by comparing the 36 main slots plus the offhand before and after every server
 * tick. The interval is probed through the effect's boolean method_5552 over a range of durations,
 * brewing is run from an awkward potion to the plain and long potions, and the tab is checked by
 * item, name and potion.
 */
package com.belnoria.effect;

import static example.StartExample.joinServer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.item.ModItems;

import example.StartExample;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChaosInversionTest {

    @BeforeEach
    void start() throws Exception {
        StartExample.launch();
    }

    /**
     * Snapshots slots 0 to 35 plus the offhand stack; the caller compares the snapshots by
     * toString after each tick.
     */
    private static List<class_1799> slots(class_3222 player) {
        List<class_1799> slots = new ArrayList<>();
        for (int slot = 0; slot < 36; slot++) slots.add(player.method_31548().method_5438(slot));
        slots.add(player.method_6079());
        return slots;
    }

    @Test
    void theEffectSwapsTheRowsAndHandsOnApplicationAndOnItsInterval() {
        MinecraftServer server = new MinecraftServer();
        class_1799 hotbar = new class_1799(class_1802.STONE), storage = new class_1799(class_1802.DIRT),
                middle = new class_1799(class_1802.GRASS_BLOCK), offhand = new class_1799(class_1802.BEDROCK);
        class_3222 player = joinServer(server, hotbar);
        // In this setup slot 9 ends in 8 and slot 18 in 35: each stack moves to the other row of
        // its pair (0–8 with 9–17, 18–26 with 27–35) at the mirrored column. The held stack ends
        // in 17, and the offhand stack moves to the main hand.
        player.method_31548().method_5447(9, storage);
        player.method_31548().method_5447(18, middle);
        player.method_6122(class_1268.field_5810, offhand);

        // Duration 1200 at amplifier 0; the first rearrangement happens on application, before any
        // tick.
        player.method_6092(new class_1293(ModEffects.CHAOS_INVERSION, 1200, 0));

        assertSame(hotbar.method_7909(), player.method_31548().method_5438(17).method_7909());
        assertSame(storage.method_7909(), player.method_31548().method_5438(8).method_7909());
        assertSame(middle.method_7909(), player.method_31548().method_5438(35).method_7909());
        assertSame(offhand.method_7909(), player.method_6047().method_7909());
        assertTrue(player.method_6079().method_7960());

        List<Integer> swapTicks = new ArrayList<>();
        // 1300 ticks outlast the 1200-tick duration. With an interval of 200 the changes fall at
        // 200, 400 and so on up to 1200, and the last 100 ticks show none once the effect is gone.
        for (int tick = 1; tick <= 1300; tick++) {
            List<String> before = slots(player).stream().map(Object::toString).toList();
            server.tick();
            if (!before.equals(slots(player).stream().map(Object::toString).toList())) swapTicks.add(tick);
        }
        assertEquals(List.of(200, 400, 600, 800, 1000, 1200), swapTicks);
        assertFalse(player.method_6059(ModEffects.CHAOS_INVERSION));
    }

    @Test
    void theIntervalShortensWithTheAmplifierDownToForty() {
        class_1291 effect = ModEffects.CHAOS_INVERSION.value();
        // Amplifier and expected interval pairs: 200 at 0, 100 at 1, 40 at 4, and still 40 at 9,
        // where the interval no longer shrinks.
        for (int[] amplifierAndInterval : new int[][] {{0, 200}, {1, 100}, {4, 40}, {9, 40}}) {
            int amplifier = amplifierAndInterval[0];
            // The interval is taken as the first duration from 2 upward for which method_5552 is
            // true, minus one; for example, a first true at 201 gives 200. If it is never true in
            // range, the result is -1 - 1 = -2.
            assertEquals(amplifierAndInterval[1],
                    IntStream.rangeClosed(2, 400).filter(duration -> effect.method_5552(duration, amplifier)).findFirst().orElse(-1) - 1);
        }
    }

    @Test
    void brewingMakesThePotionThenTheLongOne() {
        class_1845 brewing = class_1845.build();
        class_1799 awkward = class_1844.method_57400(class_1802.field_8574, class_1847.field_8999);

        // Brewing field_8233 into the awkward potion yields the chaos potion, and field_8725 then
        // turns that into the long potion, whose first effect lasts 3600 ticks.
        class_1799 potion = brewing.brew(new class_1799(class_1802.field_8233), awkward);
        assertSame(ModEffects.CHAOS_INVERSION_POTION, potion.method_57825(class_9334.POTION_CONTENTS, null).potion());
        class_1799 longPotion = brewing.brew(new class_1799(class_1802.field_8725), potion);
        assertSame(ModEffects.LONG_CHAOS_INVERSION_POTION, longPotion.method_57825(class_9334.POTION_CONTENTS, null).potion());
        assertEquals(3600, longPotion.method_57825(class_9334.POTION_CONTENTS, null).potion().value().getEffects().get(0).getDuration());
        // field_8725 on a plain awkward potion matches no recipe, and brew hands back the very
        // input stack, which assertSame checks.
        assertSame(awkward, brewing.brew(new class_1799(class_1802.field_8725), awkward));
    }

    @Test
    void theCreativeTabHoldsTheToolsAndEightPotions() {
        // The three tools come first, followed by eight potion-type stacks. Indices 7 to 10 are
        // the long potion in its four forms; indices 3 to 6 are only counted.
        List<class_1799> entries = ModItems.CHAOS_GROUP.getEntries();
        assertEquals(List.of(ModItems.CHUNK_DESTROYER, ModItems.CHUNK_REPLACER, ModItems.SPAWNER_WAND),
                entries.subList(0, 3).stream().map(class_1799::method_7909).toList());
        assertEquals(8, entries.size() - 3);
        assertEquals(List.of("Potion of Chaos Inversion", "Splash Potion of Chaos Inversion", "Lingering Potion of Chaos Inversion",
                        "Arrow of Chaos Inversion"),
                entries.subList(7, 11).stream().map(stack -> stack.method_7964().getString()).toList());
        assertTrue(entries.subList(7, 11).stream()
                .allMatch(stack -> stack.method_57825(class_9334.POTION_CONTENTS, null).potion() == ModEffects.LONG_CHAOS_INVERSION_POTION));
    }
}

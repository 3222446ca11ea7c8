/*
 * Tests the spawner wand, which spawns mobs on right-click at once, with no ticking, where the
 * player looks. A config shapes the spawn: a leading mob choice, a count, three float multipliers,
 * an armour tier and a god-tier flag. use stands the player at (8.5, -60, 8.5) with a given pitch
 * and right-clicks. Cases check the default spawn, attribute scaling, gear per tier, god-tier gear
 * and effects, the fallback spot with nothing in sight, a count of zero and the tooltip.
 */
package com.belnoria.item;

import static com.belnoria.item.ChunkDestroyerItemTest.keys;
import static example.StartExample.joinServer;
import static example.StartExample.rightClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.component.ModComponents;
import com.belnoria.component.ModComponents.SpawnerConfig;

import example.StartExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1463;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_9300;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpawnerWandItemTest {
    private MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        StartExample.launch();
        server = new MinecraftServer();
    }

    private class_3222 use(SpawnerConfig config, float pitch) {
        class_1799 stack = new class_1799(ModItems.SPAWNER_WAND);
        if (config != null) stack.method_57379(ModComponents.SPAWNER_CONFIG, config);
        class_3222 player = joinServer(server, stack);
        player.method_5808(8.5, -60, 8.5, 0, pitch);
        rightClick(player);
        return player;
    }

    private List<class_1308> spawned(SpawnerConfig config) {
        use(config, 90);
        // Every entity in the world is cast to class_1308, so the world must hold only the spawned
        // mobs.
        return server.getOverworld().getEntities().stream().map(class_1308.class::cast).toList();
    }

    @Test
    void rightClickSpawnsKillerBunniesOnTheBlockLookedAt() {
        class_3222 player = use(null, 90);

        List<class_1308> mobs = server.getOverworld().getEntities().stream().map(class_1308.class::cast).toList();
        assertEquals(5, mobs.size());
        for (class_1308 mob : mobs) {
            assertEquals(class_1463.class_7990.field_41567, ((class_1463) mob).getVariant());
            // Looking straight down from -60 targets the top layer at -61, and each mob stands at
            // -60 within 2 blocks of the player on x and z.
            assertEquals(-60.0, mob.getY());
            assertTrue(Math.abs(mob.getX() - 8.5) <= 2 && Math.abs(mob.getZ() - 8.5) <= 2);
            assertTrue(mob.isPersistent());
            assertEquals(3.0f, mob.method_6063());
        }
        assertEquals("Spawned 5 mobs", player.getMessages().get(0).getString());
        assertEquals(10, player.method_7357().getDuration(ModItems.SPAWNER_WAND));
    }

    @Test
    void multipliersScaleTheAttributes() {
        // A multiplier of 2.0 gives 40 maximum and current health. The 1.5 scales the attribute
        // whose base is 0.23, while the other attribute stays at 3.0 even with the last multiplier
        // at 0.05.
        class_1308 zombie = spawned(new SpawnerConfig(1, 1, 2.0f, 1.5f, 0.05f, 0, false)).get(0);
        assertTrue(zombie instanceof class_1642);
        assertEquals(40.0f, zombie.method_6063());
        assertEquals(40.0f, zombie.getHealth());
        assertEquals(0.23 * 1.5f, zombie.method_5996(class_5134.field_23719).method_6201(), 1e-6);
        assertEquals(3.0, zombie.method_5996(class_5134.field_23721).method_6201());
    }

    @Test
    void armourTiersPickTheGear() {
        List<List<Object>> gear = List.of(List.of("none", "none"),
                List.of(class_1802.field_8267, class_1802.field_8091), List.of(class_1802.field_8743, class_1802.field_8371),
                List.of(class_1802.field_8805, class_1802.field_8802), List.of(class_1802.field_22027, class_1802.field_22022));
        // Tiers 0 to 4 each get a fresh server: tier 0 has no helmet or main-hand item, and no
        // tier below god tier adds enchantments or glowing.
        for (int tier = 0; tier <= 4; tier++) {
            server = new MinecraftServer();
            class_1308 mob = spawned(new SpawnerConfig(1, 1, 1f, 1f, 1f, tier, false)).get(0);
            class_1799 helmet = mob.getEquippedStack(class_1304.field_6169);
            assertEquals(gear.get(tier), List.of(helmet.method_7960() ? "none" : helmet.method_7909(),
                    mob.method_6047().method_7960() ? "none" : mob.method_6047().method_7909()));
            assertTrue(helmet.getEnchantments().isEmpty());
            assertFalse(mob.isGlowing());
        }
    }

    @Test
    void godTierGivesEnchantedUnbreakableNetheriteGlowingAndEffects() {
        // God tier overrides the config: tier 0 and the leading 0 still get netherite chest and
        // sword, which are unbreakable and enchanted with the levels below.
        class_1308 mob = spawned(new SpawnerConfig(0, 1, 1f, 1f, 1f, 0, true)).get(0);

        class_1799 chest = mob.getEquippedStack(class_1304.field_6174);
        assertEquals(class_1802.field_22028, chest.method_7909());
        assertEquals(new class_9300(true), chest.method_57825(class_9334.field_49630, null));
        assertEquals(Map.of("minecraft:protection", 10, "minecraft:thorns", 5, "minecraft:unbreaking", 10), enchantments(chest));
        class_1799 sword = mob.method_6047();
        assertEquals(class_1802.field_22022, sword.method_7909());
        assertEquals(Map.of("minecraft:sharpness", 10, "minecraft:smite", 10, "minecraft:knockback", 5, "minecraft:fire_aspect", 5),
                enchantments(sword));
        assertTrue(mob.isGlowing());
        // Effects are keyed by type and mapped to their amplifiers, so a duplicate type would make
        // toMap throw.
        assertEquals(Map.of(class_1294.field_5910, 3, class_1294.field_5904, 2, class_1294.field_5924, 2, class_1294.field_5907, 2, class_1294.field_5918, 0),
                mob.getStatusEffects().values().stream().collect(Collectors.toMap(class_1293::getEffectType, class_1293::getAmplifier)));
    }

    private static Map<String, Integer> enchantments(class_1799 stack) {
        // Maps enchantment ids to levels; the cast needs every key to be a class_6883 entry that
        // has an id.
        return stack.getEnchantments().entrySet().stream()
                .collect(Collectors.toMap(entry -> ((class_6880.class_6883<?>) entry.getKey()).id().toString(), Map.Entry::getValue));
    }

    @Test
    void withNothingInSightMobsSpawnThreeBlocksAhead() {
        // Looking straight up finds nothing, so at yaw 0 the mobs centre 3 blocks ahead along +z:
        // 8.5 + 3 = 11.5, still at y -60.
        use(new SpawnerConfig(1, 3, 1f, 1f, 1f, 0, false), -90);
        for (var mob : server.getOverworld().getEntities()) {
            assertEquals(-60.0, mob.getY());
            assertTrue(Math.abs(mob.getX() - 8.5) <= 2 && Math.abs(mob.getZ() - 11.5) <= 2, mob.getX() + ", " + mob.getZ());
        }
        assertEquals(3, server.getOverworld().getEntities().size());
    }

    @Test
    void countZeroSpawnsNothingButStillReportsAndCoolsDown() {
        // A count of zero spawns nothing, yet the spawned message and the 10-tick cooldown still
        // follow.
        class_3222 player = use(new SpawnerConfig(0, 0, 1f, 1f, 1f, 0, false), 90);
        assertTrue(server.getOverworld().getEntities().isEmpty());
        assertEquals(List.of("message.belnoria.spawner.spawned"), keys(player));
        assertEquals(10, player.method_7357().getDuration(ModItems.SPAWNER_WAND));
    }

    @Test
    void tooltipShowsGodTierOnlyWhenOn() {
        class_1799 stack = new class_1799(ModItems.SPAWNER_WAND);
        // With god tier on, its line appears third, before the usage hint; the stack without
        // config gives only three lines.
        stack.method_57379(ModComponents.SPAWNER_CONFIG, new SpawnerConfig(0, 7, 1f, 1f, 1f, 0, true));
        List<class_2561> tooltip = new ArrayList<>();
        ModItems.SPAWNER_WAND.method_7851(stack, null, tooltip, null);
        assertEquals(List.of("tooltip.belnoria.spawner.desc", "tooltip.belnoria.spawner.count", "gui.belnoria.spawner.god_tier_active",
                "tooltip.belnoria.usage_hint"), tooltip.stream().map(line -> ((class_5250) line).key).toList());
        tooltip.clear();
        ModItems.SPAWNER_WAND.method_7851(new class_1799(ModItems.SPAWNER_WAND), null, tooltip, null);
        assertEquals(3, tooltip.size());
    }
}

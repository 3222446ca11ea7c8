/*
 * Registers the mod's three tool items and a creative tab that lists them together with the chaos
 * inversion potions. All registration happens in static field initialisers. register() only logs,
 * but calling it loads the class and so runs them. Each item gets a maximum stack size of 1, the
 * same rarity, the setting from method_24359, and the default config component that its use method
 * reads.
 */
package com.belnoria.item;

import com.belnoria.BelnoRiaMod;
import com.belnoria.component.ModComponents;
import com.belnoria.effect.ModEffects;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1844;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {

    /**
     * Setting the default component here means a freshly created stack already carries settings.
     * The item's own getOrDefault fallback covers stacks that lack the component.
     */
    public static final class_1792 CHUNK_DESTROYER = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("belnoria", "chunk_destroyer"),
            new ChunkDestroyerItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_57349(ModComponents.DESTROYER_CONFIG,
                            ModComponents.DestroyerConfig.DEFAULT))
    );

    public static final class_1792 CHUNK_REPLACER = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("belnoria", "chunk_replacer"),
            new ChunkReplacerItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_57349(ModComponents.REPLACER_CONFIG,
                            ModComponents.ReplacerConfig.DEFAULT))
    );

    public static final class_1792 SPAWNER_WAND = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("belnoria", "spawner_wand"),
            new SpawnerWandItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_57349(ModComponents.SPAWNER_CONFIG,
                            ModComponents.SpawnerConfig.DEFAULT))
    );

    /**
     * The icon supplier is a lambda, so it reads CHUNK_DESTROYER only when the tab builds its
     * icon, after the field is set.
     */
    public static final class_1761 CHAOS_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("belnoria", "chaos_group"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(CHUNK_DESTROYER))
                    .method_47321(class_2561.method_43471("itemGroup.belnoria.chaos_group"))
                    .method_47317((context, entries) -> {
                        entries.method_45421(CHUNK_DESTROYER);
                        entries.method_45421(CHUNK_REPLACER);
                        entries.method_45421(SPAWNER_WAND);
                        // Two potions, each in four container items, give eight stacks: four for
                        // the base potion, then four for the long one.
                        for (var potion : List.of(ModEffects.CHAOS_INVERSION_POTION,
                                ModEffects.LONG_CHAOS_INVERSION_POTION)) {
                            // method_57400 wraps the same potion entry in a different item on each
                            // of these four lines.
                            entries.method_45420(class_1844.method_57400(class_1802.field_8574, potion));
                            entries.method_45420(class_1844.method_57400(class_1802.field_8436, potion));
                            entries.method_45420(class_1844.method_57400(class_1802.field_8150, potion));
                            entries.method_45420(class_1844.method_57400(class_1802.field_8087, potion));
                        }
                    })
                    .method_47324()
    );

    /**
     * Its real work is the class initialisation triggered by the first call. The tab's entry
     * lambda reads ModEffects fields, so those potions must be registered before the tab's entries
     * are built.
     */
    public static void register() {
        BelnoRiaMod.LOGGER.info("Registering Items for belnoria");
    }
}

/*
 * Registers the chaos inversion effect and two potions that carry it, during static
 * initialisation, then adds brewing recipes when register() is called. The effect field must stay
 * above the potion fields, because both potions build their effect instance from it while the
 * class loads.
 */
package com.belnoria.effect;

import com.belnoria.BelnoRiaMod;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModEffects {

    /**
     * Shares its id with the base potion without conflict, because the two are in separate
     * registries.
     */
    public static final class_6880<class_1291> CHAOS_INVERSION =
            class_2378.method_47985(class_7923.field_41174,
                    class_2960.method_60655("belnoria", "chaos_inversion"),
                    new ChaosInversionEffect(class_4081.field_18272, 0xFF00AA));

    public static final class_6880<class_1842> CHAOS_INVERSION_POTION =
            class_2378.method_47985(class_7923.field_41179,
                    class_2960.method_60655("belnoria", "chaos_inversion"),
                    new class_1842(new class_1293(CHAOS_INVERSION, 1200, 0)));

    public static final class_6880<class_1842> LONG_CHAOS_INVERSION_POTION =
            class_2378.method_47985(class_7923.field_41179,
                    class_2960.method_60655("belnoria", "long_chaos_inversion"),
                    new class_1842("chaos_inversion",
                            new class_1293(CHAOS_INVERSION, 3600, 0)));

    public static void register() {
        BelnoRiaMod.LOGGER.info("Registering Effects and Potions for belnoria");

        // The first recipe brews the base potion from an existing potion plus an ingredient. The
        // second upgrades that result into the long variant.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(class_1847.field_8999, class_1802.field_8233, CHAOS_INVERSION_POTION);
            builder.method_59705(CHAOS_INVERSION_POTION, class_1802.field_8725, LONG_CHAOS_INVERSION_POTION);
        });
    }
}

/*
 * Status effect that scrambles a player's inventory while it is active on the server: the hotbar
 * trades places with the first storage row, and the last two storage rows trade with each other,
 * each mirrored; then the main hand and off hand are swapped. The scramble runs once when the
 * effect is applied and again whenever the tick gate in method_5552 opens. Both entry points skip
 * client worlds and non-player entities before calling the shared static routine.
 */
package com.belnoria.effect;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;

public class ChaosInversionEffect extends class_1291 {

    public ChaosInversionEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        super.method_52520(entity, amplifier);
        if (!entity.method_37908().field_9236 && entity instanceof class_3222 serverPlayer) {
            invertPlayerInventory(serverPlayer);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Higher amplifiers shorten the gap, which is floored at 40 ticks: amplifier 0 gives 200/1
        // = 200, amplifier 1 gives 100, amplifier 4 gives 40, and amplifier 9 gives 20, which is
        // raised to 40.
        int interval = Math.max(40, 200 / (amplifier + 1));
        // The offset of one makes the gate fire when the duration is one past a multiple of the
        // interval: 1201 with interval 200 fires, because 1200 % 200 == 0.
        return (duration - 1) % interval == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().field_9236 && entity instanceof class_3222 serverPlayer) {
            invertPlayerInventory(serverPlayer);
        }
        // Returning true keeps the effect running after each scramble.
        return true;
    }

    public static void invertPlayerInventory(class_3222 player) {
        class_1661 inv = player.method_31548();

        // Swap the hotbar with the first storage row, reversed
        for (int i = 0; i < 9; i++) {
            int topRowSlot = 17 - i;
            class_1799 temp = inv.method_5438(i).method_7972();
            inv.method_5447(i, inv.method_5438(topRowSlot).method_7972());
            inv.method_5447(topRowSlot, temp);
        }

        // Swap the two remaining storage rows, reversed
        for (int i = 0; i < 9; i++) {
            int slotA = 18 + i;
            int slotB = 35 - i;
            class_1799 temp = inv.method_5438(slotA).method_7972();
            inv.method_5447(slotA, inv.method_5438(slotB).method_7972());
            inv.method_5447(slotB, temp);
        }

        // Both hands are copied before either is set. This runs after the row swaps, so the main
        // hand reads what its slot holds after the inversion.
        class_1799 mainHand = player.method_6047().method_7972();
        class_1799 offHand = player.method_6079().method_7972();
        player.method_6122(class_1268.field_5808, offHand);
        player.method_6122(class_1268.field_5810, mainHand);

        // Pushes the rewritten slots through the player's current container, so the client view
        // matches the server.
        player.field_7512.method_7623();

        // A null player argument sends the sound to everyone nearby, this player included.
        player.method_37908().method_8396(null, player.method_24515(),
                class_3417.field_14879, class_3419.field_15248, 0.6F, 1.4F);
    }
}

/*
 * Negates the two shadowed mouse deltas while the local player has CHAOS_INVERSION. The hook runs
 * at the head of method_1606, so the method then uses the inverted values.
 */
package com.belnoria.mixin.client;

import com.belnoria.effect.ModEffects;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {
    
    @Shadow
    private double field_1789;
    
    @Shadow
    private double field_1787;
    
    @Inject(method = "method_1606", at = @At("HEAD"))
    private void belnoria$invertMouseAxes(double timeDelta, CallbackInfo ci) {
        // Without a local player field_1724 is null, and the deltas are left as they are.
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && player.method_6059(ModEffects.CHAOS_INVERSION)) {
            field_1789 = -field_1789;
            field_1787 = -field_1787;
        }
    }
}

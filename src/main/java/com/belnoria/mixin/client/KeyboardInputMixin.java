/*
 * While the local player has CHAOS_INVERSION, the player's movement input is inverted after
 * method_3129 has computed it. The hook runs at the method's tail, so it overwrites the results:
 * two float fields are negated and three pairs of boolean fields swap values.
 */
package com.belnoria.mixin.client;

import com.belnoria.effect.ModEffects;

import net.minecraft.class_310;
import net.minecraft.class_743;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class KeyboardInputMixin extends class_744 {
    
    @Inject(method = "method_3129", at = @At("TAIL"))
    private void belnoria$invertKeyboardControls(boolean slowDown, float slowDownFactor, CallbackInfo ci) {
        // field_1724 is null whenever no local player exists, and then the input stays unchanged.
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && player.method_6059(ModEffects.CHAOS_INVERSION)) {
            field_3905 = -field_3905;
            field_3907 = -field_3907;
            
            // Each swap uses temp, so both booleans in the pair keep their values instead of one
            // overwriting the other.
            boolean temp = field_3910;
            field_3910 = field_3909;
            field_3909 = temp;
            
            temp = field_3908;
            field_3908 = field_3906;
            field_3906 = temp;
            
            temp = field_3904;
            field_3904 = field_3903;
            field_3903 = temp;
        }
    }
}

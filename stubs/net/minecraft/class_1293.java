// Stand-in for Minecraft 1.21.1's StatusEffectInstance: an effect with its remaining duration and
// amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> getEffectType() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** One tick, as the game runs it: the update hook where the effect asks for it, then one tick less. */
    boolean update(class_1309 entity) {
        if (duration > 0) {
            if (effect.value().method_5552(duration, amplifier) && !effect.value().method_5572(entity, amplifier)) return false;
            duration--;
        }
        return duration > 0;
    }
}

// Stand-in for Minecraft 1.21.1's StatusEffect: the hooks a living entity calls as it applies and
// ticks an effect.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }

    public void method_52520(class_1309 entity, int amplifier) {
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }
}

// Stand-in for Minecraft 1.21.1's SoundEvents: the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14703 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_15193 = new class_3414();
    public static final class_3414 field_38830 = new class_3414();

    private class_3417() {}
}

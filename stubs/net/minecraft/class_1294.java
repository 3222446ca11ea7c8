// Stand-in for Minecraft 1.21.1's StatusEffects: the five effects the mod gives god-tier mobs.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", 0x33EBFF);
    public static final class_6880<class_1291> field_5907 = register("resistance", 0x9146F0);
    public static final class_6880<class_1291> field_5910 = register("strength", 0xFFC700);
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", 0xFF9900);
    public static final class_6880<class_1291> field_5924 = register("regeneration", 0xCD5CAB);

    private class_1294() {}

    private static class_6880<class_1291> register(String path, int color) {
        // Unlike the game's, these effects add no modifiers and regeneration never heals.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", path), new class_1291(class_4081.field_18272, color) {});
    }
}

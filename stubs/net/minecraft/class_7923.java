// Stand-in for Minecraft 1.21.1's Registries: the static registries, filled with the game's
// blocks, items, effects and potions once Bootstrap.initialize has run.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new MapRegistry<>(null);
    public static final class_7922<class_2248> field_41175 = new MapRegistry<>(class_2960.method_60655("minecraft", "air"));
    public static final class_7922<class_1792> field_41178 = new MapRegistry<>(class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_1842> field_41179 = new MapRegistry<>(null);
    public static final class_2378<class_1761> field_44687 = new MapRegistry<>(null);
    public static final class_2378<class_9331<?>> field_49658 = new MapRegistry<>(null);

    private class_7923() {}
}

// Stand-in for Minecraft 1.21.1's RegistryKeys: the key of the enchantment registry.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 =
            class_5321.of(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "enchantment"));

    private class_7924() {}
}

// Stand-in for Minecraft 1.21.1's Enchantments: the keys the mod names, and the bootstrap that puts
// an enchantment under each key into a world's enchantment registry.
package net.minecraft;

import java.util.List;

public final class class_1893 {
    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9097 = key("thorns");
    public static final class_5321<class_1887> field_9119 = key("unbreaking");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9123 = key("smite");
    public static final class_5321<class_1887> field_9121 = key("knockback");
    public static final class_5321<class_1887> field_9124 = key("fire_aspect");

    private class_1893() {}

    private static class_5321<class_1887> key(String path) {
        return class_5321.of(class_7924.field_41265.getValue(), class_2960.method_60655("minecraft", path));
    }

    public static void bootstrap(class_2378<class_1887> registry) {
        for (class_5321<class_1887> key : List.of(field_9111, field_9097, field_9119, field_9118, field_9123, field_9121, field_9124)) {
            registry.add(key.getValue(), new class_1887());
        }
    }
}

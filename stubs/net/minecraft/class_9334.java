// Stand-in for Minecraft 1.21.1's DataComponentTypes: unbreakable, and the potion contents.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9300> field_49630 = class_9331.<class_9300>method_57873().method_57880();
    public static final class_9331<class_1844> POTION_CONTENTS = class_9331.<class_1844>method_57873().method_57880();

    private class_9334() {}
}

// Stand-in for Minecraft 1.21.1's PlayerInventory: slots 0-8 the hotbar, 9-35 storage, 40 the
// offhand, and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFFHAND_SLOT = 40;
    public int selectedSlot;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}

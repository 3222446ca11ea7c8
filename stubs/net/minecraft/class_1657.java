// Stand-in for Minecraft 1.21.1's PlayerEntity: its hands are the selected hotbar slot and the
// offhand of its inventory; it keeps the messages it is sent and the cooldowns set on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512 = new class_1703();
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(null, world, 20.0, 0.1, 1.0);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public List<class_2561> getMessages() {
        return messages;
    }

    @Override
    protected double getEyeHeight() {
        return 1.62;
    }

    @Override
    public class_1799 getEquippedStack(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_5438(inventory.selectedSlot);
        if (slot == class_1304.OFFHAND) return inventory.method_5438(class_1661.OFFHAND_SLOT);
        return super.getEquippedStack(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.selectedSlot, stack);
        else if (slot == class_1304.OFFHAND) inventory.method_5447(class_1661.OFFHAND_SLOT, stack);
        else super.method_5673(slot, stack);
    }
}

// Stand-in for Minecraft 1.21.1's ItemStack: an item with its data components and enchantments.
// EMPTY has no item.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.asItem();
        if (this.item != null) components.putAll(this.item.components);
    }

    /**
     * Gives null for the empty stack, where the game gives the air item.
     */
    public class_1792 method_7909() {
        return item;
    }

    /**
     * Empty only with no item; this stack has no count, unlike the game's, which is also empty at
     * count zero.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (method_7960()) return null;
        return (T) components.put(type, value);
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<class_6880<class_1887>, Integer> getEnchantments() {
        return enchantments;
    }

    public class_2561 method_7964() {
        if (method_7960()) return class_2561.method_43471("block.minecraft.air").withFallback("Air");
        class_1844 potion = method_57825(class_9334.POTION_CONTENTS, null);
        if (potion != null) return class_2561.method_43471(item.getTranslationKey() + ".effect." + potion.potion().value().getName());
        return item.getName();
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : method_7964().getString() + " (" + item + ")";
    }
}

// Stand-in for Minecraft 1.21.1's Item: its settings' default components, use and tooltip hooks.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.components = Map.copyOf(settings.components);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public class_5250 getName() {
        return class_2561.method_43471(getTranslationKey());
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    /** Stand-in for Item.Settings: the settings the mod gives its items. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new java.util.HashMap<>();

        /** Stack size, rarity and fire resistance matter to no job here; only the components are kept. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public class_1793 method_24359() {
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}

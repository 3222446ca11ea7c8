// Stand-in for Minecraft 1.21.1's EntityType: makes the rabbits and zombies the mod spawns.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1463> field_6140 = new class_1299<>("rabbit", class_1463::new);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", class_1642::new);

    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /**
     * Never null, unlike the game's, which skips types disabled by world features.
     */
    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft 1.21.1's RegistryKey: a value's id within a registry's id.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /**
     * Makes a new key per call; the game interns its keys instead.
     */
    public static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return new class_5321<>(registry, value);
    }

    public class_2960 getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> key && key.registry.equals(registry) && key.value.equals(value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }
}

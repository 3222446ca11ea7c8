// Stand-in for Minecraft 1.21.1's Registry: ids mapped to values, each value held in a reference.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    class_6880.class_6883<T> add(class_2960 id, T entry);

    T method_10223(class_2960 id);

    boolean method_10250(class_2960 id);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    class_2960 getId(T value);

    Set<class_2960> getIds();
}

// Stand-in for Minecraft 1.21.1's SimpleRegistry: the map behind every registry here. With a
// default id, a missing id gives that entry's value, as the game's defaulted registries do.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class MapRegistry<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    public MapRegistry(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    @Override
    public class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration for " + id);
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(id, entry);
        entries.put(id, reference);
        // The game refuses a value added twice; here the later id wins.
        ids.put(entry, id);
        return reference;
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> reference = entries.get(id);
        if (reference == null && defaultId != null) reference = entries.get(defaultId);
        return reference == null ? null : reference.value();
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(entries.get(key.getValue()));
    }

    /**
     * Unlike the game's defaulted registries, an unknown value gives null, not the default id.
     */
    @Override
    public class_2960 getId(T value) {
        return ids.get(value);
    }

    @Override
    public Set<class_2960> getIds() {
        return entries.keySet();
    }
}

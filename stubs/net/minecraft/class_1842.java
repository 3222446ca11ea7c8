// Stand-in for Minecraft 1.21.1's Potion: its effects, and the base name its item names use.
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final String baseName;
    private final List<class_1293> effects;

    public class_1842(class_1293... effects) {
        this(null, effects);
    }

    public class_1842(String baseName, class_1293... effects) {
        this.baseName = baseName;
        this.effects = List.of(effects);
    }

    public List<class_1293> getEffects() {
        return effects;
    }

    /** The base name, or else the path of the id the potion is registered under. */
    public String getName() {
        return baseName != null ? baseName : class_7923.field_41179.getId(this).getPath();
    }
}

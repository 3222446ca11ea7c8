// Stand-in for Minecraft 1.21.1's Block: one block with its single default state.
package net.minecraft;

public class class_2248 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    private final String englishName;
    class_1792 item;

    public class_2248(String englishName) {
        this.englishName = englishName;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /**
     * Adds the English name as a fallback, which the game's Block.getName does not.
     */
    public class_5250 method_9518() {
        class_2960 id = class_7923.field_41175.getId(this);
        return class_2561.method_43471("block." + id.getNamespace() + "." + id.getPath()).withFallback(englishName);
    }

    @Override
    public class_1792 asItem() {
        return item;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.getId(this));
    }
}

// Stand-in for Minecraft 1.21.1's Blocks: air, stone, bedrock, dirt and grass block.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", "Air");
    public static final class_2248 STONE = register("stone", "Stone");
    public static final class_2248 GRASS_BLOCK = register("grass_block", "Grass Block");
    public static final class_2248 DIRT = register("dirt", "Dirt");
    public static final class_2248 field_9987 = register("bedrock", "Bedrock");

    private class_2246() {}

    /**
     * Keeps an English name, unknown to the game's Block, as translation fallback.
     */
    private static class_2248 register(String path, String englishName) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), new class_2248(englishName));
    }
}

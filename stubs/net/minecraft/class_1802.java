// Stand-in for Minecraft 1.21.1's Items: the block items of the solid blocks, and the potions,
// brewing ingredients, armour and swords that the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 STONE = register(new class_1747(class_2246.STONE, new class_1792.class_1793()));
    public static final class_1792 GRASS_BLOCK = register(new class_1747(class_2246.GRASS_BLOCK, new class_1792.class_1793()));
    public static final class_1792 DIRT = register(new class_1747(class_2246.DIRT, new class_1792.class_1793()));
    public static final class_1792 BEDROCK = register(new class_1747(class_2246.field_9987, new class_1792.class_1793()));
    public static final class_1792 field_8091 = register("wooden_sword");
    public static final class_1792 field_8371 = register("iron_sword");
    public static final class_1792 field_8802 = register("diamond_sword");
    public static final class_1792 field_22022 = register("netherite_sword");
    public static final class_1792 field_8267 = register("leather_helmet");
    public static final class_1792 field_8577 = register("leather_chestplate");
    public static final class_1792 field_8570 = register("leather_leggings");
    public static final class_1792 field_8370 = register("leather_boots");
    public static final class_1792 field_8743 = register("iron_helmet");
    public static final class_1792 field_8523 = register("iron_chestplate");
    public static final class_1792 field_8396 = register("iron_leggings");
    public static final class_1792 field_8660 = register("iron_boots");
    public static final class_1792 field_8805 = register("diamond_helmet");
    public static final class_1792 field_8058 = register("diamond_chestplate");
    public static final class_1792 field_8348 = register("diamond_leggings");
    public static final class_1792 field_8285 = register("diamond_boots");
    public static final class_1792 field_22027 = register("netherite_helmet");
    public static final class_1792 field_22028 = register("netherite_chestplate");
    public static final class_1792 field_22029 = register("netherite_leggings");
    public static final class_1792 field_22030 = register("netherite_boots");
    public static final class_1792 field_8233 = register("chorus_fruit");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8574 = register("potion");
    public static final class_1792 field_8436 = register("splash_potion");
    public static final class_1792 field_8150 = register("lingering_potion");
    public static final class_1792 field_8087 = register("tipped_arrow");

    private class_1802() {}

    /**
     * Each is a plain item with empty settings: unlike the game's, swords and armour have no
     * durability or attribute modifiers, chorus fruit is no food, and the potion items carry no
     * default potion contents and cannot be drunk or thrown.
     */
    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(class_1747 item) {
        return class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.getId(item.method_7711()), item);
    }
}

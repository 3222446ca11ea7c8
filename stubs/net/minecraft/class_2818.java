// Stand-in for Minecraft 1.21.1's WorldChunk: a column of 16x16 blocks, kept as 24 sections from
// Y -64 up to 320.
package net.minecraft;

public class class_2818 {
    private final class_1937 world;
    private final class_2826[] sections;

    public class_2818(class_1937 world) {
        this.world = world;
        this.sections = new class_2826[(world.method_31600() - world.method_31607()) >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826();
    }

    public class_2826[] method_12006() {
        return sections;
    }

    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264();
        if (y < world.method_31607() || y >= world.method_31600()) return class_2246.field_10124.method_9564();
        return sections[world.method_31602(y)].getBlockState(pos.method_10263(), y, pos.method_10260());
    }

    /**
     * Returns the old state even when it equals the new one, where the game's WorldChunk returns
     * null then.
     */
    public class_2680 setBlockState(class_2338 pos, class_2680 state) {
        int y = pos.method_10264();
        if (y < world.method_31607() || y >= world.method_31600()) return null;
        return sections[world.method_31602(y)].setBlockState(pos.method_10263(), y, pos.method_10260(), state);
    }
}

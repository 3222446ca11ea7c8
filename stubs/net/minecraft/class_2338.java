// Stand-in for Minecraft 1.21.1's BlockPos: a block's integer coordinates.
package net.minecraft;

/**
 * Unlike the game's BlockPos, this stub does not override equals or hashCode, so two positions
 * with equal coordinates are distinct map keys and compare unequal.
 */
public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(x + direction.offsetX * distance, y, z + direction.offsetZ * distance);
    }

    /** Stand-in for BlockPos.Mutable: a position that is moved in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}

// Stand-in for Minecraft 1.21.1's ChunkSection: 16x16x16 block states, counted while not air.
package net.minecraft;

/**
 * Unlike the game's ChunkSection, only the non-air count is kept, with no random-tick or fluid
 * counts.
 */
public class class_2826 {
    private final class_2680[] states = new class_2680[4096];
    private int nonAir;

    public class_2680 getBlockState(int x, int y, int z) {
        class_2680 state = states[index(x, y, z)];
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    public class_2680 setBlockState(int x, int y, int z, class_2680 state) {
        class_2680 old = getBlockState(x, y, z);
        states[index(x, y, z)] = state;
        nonAir += (state.method_26215() ? 0 : 1) - (old.method_26215() ? 0 : 1);
        return old;
    }

    public boolean method_38292() {
        return nonAir == 0;
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }
}

// Stand-in for Minecraft 1.21.1's Direction: the four horizontal directions, in the game's
// horizontal order (south, west, north, east) so that yaw picks the facing as the game does.
package net.minecraft;

public enum class_2350 {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    public final int offsetX;
    public final int offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public static class_2350 fromRotation(double yaw) {
        return values()[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}

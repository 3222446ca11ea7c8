// Stand-in for Minecraft 1.21.1's Mouse: the cursor's movement since the last update turns the
// client player's look, then is used up.
package net.minecraft;

public class class_312 {
    private double field_1789;
    private double field_1787;

    public void method_1606(double timeDelta) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            player.method_5808(player.getX(), player.getY(), player.getZ(), player.getYaw() + (float) field_1789 * 0.15F,
                    class_3532.method_15363(player.getPitch() + (float) field_1787 * 0.15F, -90.0F, 90.0F));
        }
        field_1789 = 0.0;
        field_1787 = 0.0;
    }
}

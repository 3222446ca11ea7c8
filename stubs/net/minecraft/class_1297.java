// Stand-in for Minecraft 1.21.1's Entity: world, position, look angles, sneaking and glowing, and a
// raycast that steps from the eyes along the look direction to the first block that is not air.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean sneaking;
    private boolean glowing;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public int method_31478() {
        return (int) Math.floor(y);
    }

    public class_1923 method_31476() {
        return new class_1923((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }

    public class_2350 method_5735() {
        return class_2350.fromRotation(yaw);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }

    /**
     * Zero unless overridden, so the ray starts at the feet, where the game gives each entity its
     * own eye height.
     */
    protected double getEyeHeight() {
        return 0;
    }

    /**
     * Unlike the game, tickDelta and includeFluids are ignored and any non-air block stops the
     * ray, whatever its collision shape.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        double dx = Math.sin(yawRad) * Math.cos(pitchRad), dy = -Math.sin(pitchRad), dz = Math.cos(yawRad) * Math.cos(pitchRad);
        double eyeY = y + getEyeHeight();
        class_2338 pos = method_24515();
        for (double d = 0; d <= maxDistance; d += 0.05) {
            pos = class_2338.method_49637(x + dx * d, eyeY + dy * d, z + dz * d);
            if (pos.method_10264() >= world.method_31607() && pos.method_10264() < world.method_31600()
                    && !world.method_8320(pos).method_26215()) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.MISS, pos);
    }
}

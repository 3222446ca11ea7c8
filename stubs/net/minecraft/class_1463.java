// Stand-in for Minecraft 1.21.1's RabbitEntity: max health 3, speed 0.3, attack damage 3, and a
// variant, brown until set.
package net.minecraft;

public class class_1463 extends class_1308 {
    private class_7990 variant = class_7990.BROWN;

    public class_1463(class_1299<class_1463> type, class_1937 world) {
        super(type, world, 3.0, 0.3, 3.0);
    }

    public void method_47853(class_7990 variant) {
        this.variant = variant;
    }

    public class_7990 getVariant() {
        return variant;
    }

    /** Stand-in for RabbitEntity.RabbitType: brown, or the killer bunny. */
    public enum class_7990 {
        BROWN, field_41567
    }
}

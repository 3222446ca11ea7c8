// Stand-in for Minecraft 1.21.1's EntityAttributes: max health, movement speed and attack damage.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<String> field_23716 = attribute("max_health");
    public static final class_6880<String> field_23719 = attribute("movement_speed");
    public static final class_6880<String> field_23721 = attribute("attack_damage");

    private class_5134() {}

    private static class_6880<String> attribute(String path) {
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", "generic." + path), path);
    }
}

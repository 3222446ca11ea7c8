// Stand-in for Minecraft 1.21.1's ZombieEntity: max health 20, speed 0.23, attack damage 3.
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<class_1642> type, class_1937 world) {
        super(type, world, 20.0, 0.23, 3.0);
    }
}

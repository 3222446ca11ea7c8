// Stand-in for Minecraft 1.21.1's MobEntity: a mob that is initialised on spawn and can be made
// persistent.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean persistent;

    protected class_1308(class_1299<?> type, class_1937 world, double maxHealth, double movementSpeed, double attackDamage) {
        super(type, world, maxHealth, movementSpeed, attackDamage);
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean isPersistent() {
        return persistent;
    }
}

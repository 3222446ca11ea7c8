// Stand-in for Minecraft 1.21.1's EntityAttributeInstance: an attribute's base value, which is its
// value here, as no modifiers are added.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }
}

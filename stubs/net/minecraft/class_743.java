// Stand-in for Minecraft 1.21.1's KeyboardInput: sets the movement from the keys held.
package net.minecraft;

/**
 * Reads the keys from its public flags, where Minecraft's KeyboardInput reads the game's key
 * bindings.
 */
public class class_743 extends class_744 {
    public boolean forwardKey, backKey, leftKey, rightKey, jumpKey, sneakKey;

    @Override
    public void method_3129(boolean slowDown, float slowDownFactor) {
        field_3910 = forwardKey;
        field_3909 = backKey;
        field_3908 = leftKey;
        field_3906 = rightKey;
        field_3905 = forwardKey == backKey ? 0.0F : (forwardKey ? 1.0F : -1.0F);
        field_3907 = leftKey == rightKey ? 0.0F : (leftKey ? 1.0F : -1.0F);
        field_3904 = jumpKey;
        field_3903 = sneakKey;
        if (slowDown) {
            field_3907 *= slowDownFactor;
            field_3905 *= slowDownFactor;
        }
    }
}

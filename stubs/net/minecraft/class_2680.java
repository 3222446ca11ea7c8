// Stand-in for Minecraft 1.21.1's BlockState: the state of a block, here always its default one.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** None of the blocks here has a block entity. */
    public boolean method_31709() {
        return false;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}

// Stand-in for Minecraft 1.21.1's HitResult: what a raycast met.
package net.minecraft;

public abstract class class_239 {
    private final class_240 type;

    protected class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    /** Stand-in for HitResult.Type: a block, or a miss. */
    public enum class_240 {
        field_1332, MISS
    }
}

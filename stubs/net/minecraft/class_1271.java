// Stand-in for Minecraft 1.21.1's TypedActionResult: the outcome of an item's use.
package net.minecraft;

public class class_1271<T> {
    /** SUCCESS (the hand swings), CONSUME or FAIL. */
    public final String result;

    private class_1271(String result) {
        this.result = result;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "SUCCESS" : "CONSUME");
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>("FAIL");
    }
}

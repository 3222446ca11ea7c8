// Stand-in for Minecraft 1.21.1's Random: a world's random numbers.
package net.minecraft;

public interface class_5819 {
    float method_43057();

    double method_43058();

    static class_5819 create(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
        };
    }
}

// Stand-in for Minecraft 1.21.1's SliderWidget: a value from 0 to 1; slideTo moves it as a user's
// drag would.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    /** An inactive slider does not move. */
    public void slideTo(double value) {
        if (!field_22763) return;
        double old = field_22753;
        field_22753 = Math.min(Math.max(value, 0.0), 1.0);
        if (old != field_22753) method_25344();
        method_25346();
    }
}

// Stand-in for Minecraft 1.21.1's ButtonWidget: press() presses it as a user's click would.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** An inactive button ignores the click. */
    public void press() {
        if (field_22763) onPress.onPress(this);
    }

    /** Stand-in for ButtonWidget.PressAction. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Stand-in for ButtonWidget.Builder; the size only places the button on screen. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress);
        }
    }
}

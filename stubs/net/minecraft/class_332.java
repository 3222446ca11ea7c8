// Stand-in for Minecraft 1.21.1's DrawContext: a renderer is not rebuilt, so it draws nothing.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return x;
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }
}

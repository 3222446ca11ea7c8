/*
 * Draws the shared modal panel and section boxes, and provides two slider widgets that map a 0..1
 * slider position onto an integer range or a one-decimal float range. drawModernPanel paints its
 * layers in a fixed back-to-front order, so later fills cover earlier ones. Each slider keeps its
 * own clamped current value and rebuilds its label from labelProvider. It passes the value to
 * onValueChanged only when a move changes it, so the owning screen keeps the settings in its own
 * fields.
 */
package com.belnoria.client.gui;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;

/**
 * Shared rendering utilities for BelnoRia GUI screens.
 * Renders a polished, premium modal panel.
 */
public final class GuiRenderUtils {
    private GuiRenderUtils() {}

    /**
     * Layers run shadow, body gradient, header tint, divider, borders, corner marks, then text, so
     * the text ends up on top of every fill. The header band is 32 pixels tall, so callers place
     * widgets below y + 33.
     */
    public static void drawModernPanel(class_332 context, class_327 textRenderer, int x, int y, int width, int height, int accentColor, class_2561 title, class_2561 subtitle) {
        // Drop shadow behind the panel
        context.method_25294(x + 4, y + 4, x + width + 4, y + height + 4, 0x88000000);
        
        // Main background (dark, slightly transparent gradient)
        context.method_25296(x, y, x + width, y + height, 0xF010141F, 0xF0090B10);
        
        // Accent-tinted gradient header
        context.method_25296(x, y, x + width, y + 32, (accentColor & 0x00FFFFFF) | 0x44000000, 0x00000000);

        // Solid accent divider under header
        context.method_25294(x, y + 32, x + width, y + 33, accentColor);

        // Outer accent border and inner highlight border
        context.method_49601(x, y, width, height, (accentColor & 0x00FFFFFF) | 0xAA000000);
        // Inset by one pixel on each side so this light line sits just inside the accent border
        // rather than over it.
        context.method_49601(x + 1, y + 1, width - 2, height - 2, 0x44FFFFFF);
        
        // Corner highlights
        int cornerLen = 8;
        // Each corner gets one horizontal and one vertical bar, 2 pixels thick, reaching one pixel
        // outside the border; for the top-left corner the bar spans x - 1 to x + 8.
        context.method_25294(x - 1, y - 1, x + cornerLen, y + 1, accentColor);
        context.method_25294(x - 1, y - 1, x + 1, y + cornerLen, accentColor);
        
        context.method_25294(x + width - cornerLen, y - 1, x + width + 1, y + 1, accentColor);
        context.method_25294(x + width - 1, y - 1, x + width + 1, y + cornerLen, accentColor);
        
        context.method_25294(x - 1, y + height - 1, x + cornerLen, y + height + 1, accentColor);
        context.method_25294(x - 1, y + height - cornerLen, x + 1, y + height + 1, accentColor);
        
        context.method_25294(x + width - cornerLen, y + height - 1, x + width + 1, y + height + 1, accentColor);
        context.method_25294(x + width - 1, y + height - cornerLen, x + width + 1, y + height + 1, accentColor);

        // Draw centered title
        context.method_27534(textRenderer, title, x + width / 2, y + 7, 0xFFFFFFFF);

        // The subtitle is optional; with null only the title at y + 7 is drawn.
        if (subtitle != null) {
            context.method_27534(textRenderer, subtitle, x + width / 2, y + 19, 0xFFAAAAAA);
        }
    }

    public static void drawSectionBox(class_332 context, int x, int y, int width, int height, int borderColor) {
        // Semi-transparent section box for grouping related settings
        context.method_25294(x, y, x + width, y + height, 0x66181E2C);
        context.method_49601(x, y, width, height, borderColor);
    }

    /**
     * Supporting slider for integer-based settings with custom formatting.
     */
    public static class IntSlider extends class_357 {
        private final int min;
        private final int max;
        private final Function<Integer, class_2561> labelProvider;
        private final Consumer<Integer> onValueChanged;
        /**
         * Always kept inside min..max; this is the value shown in the label and passed to
         * onValueChanged.
         */
        private int currentValue;

        public IntSlider(int x, int y, int width, int height, int min, int max, int initialValue, Function<Integer, class_2561> labelProvider, Consumer<Integer> onValueChanged) {
            // The start position is the clamped value's fraction of the range: for 1..50 with
            // initial 5 it is 4 / 49, about 0.082. Math.max(1, ...) keeps the divisor nonzero when
            // min equals max.
            super(x, y, width, height, labelProvider.apply(class_3532.method_15340(initialValue, min, max)), (double) (class_3532.method_15340(initialValue, min, max) - min) / Math.max(1, (max - min)));
            this.min = min;
            this.max = max;
            this.currentValue = class_3532.method_15340(initialValue, min, max);
            this.labelProvider = labelProvider;
            this.onValueChanged = onValueChanged;
            // Sets the label again now that labelProvider and currentValue are assigned.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(labelProvider.apply(currentValue));
        }

        @Override
        protected void method_25344() {
            // Maps the position back onto the range, rounding to the nearest integer; at position
            // 0.5 on 1..50 this gives 1 + round(24.5) = 26.
            int newValue = min + (int) Math.round(this.field_22753 * (max - min));
            newValue = class_3532.method_15340(newValue, min, max);
            // Only real changes reach the callback, so dragging within one step does not repeat
            // it.
            if (newValue != currentValue) {
                currentValue = newValue;
                onValueChanged.accept(currentValue);
            }
        }
    }

    /**
     * Supporting slider for floating-point settings.
     */
    public static class FloatSlider extends class_357 {
        private final float min;
        private final float max;
        private final Function<Float, class_2561> labelProvider;
        private final Consumer<Float> onValueChanged;
        private float currentValue;

        public FloatSlider(int x, int y, int width, int height, float min, float max, float initialValue, Function<Float, class_2561> labelProvider, Consumer<Float> onValueChanged) {
            // Math.max(0.001f, ...) keeps the divisor above zero when min equals max; for 0.5..20
            // with initial 1.0 the start is 0.5 / 19.5, about 0.026.
            super(x, y, width, height, labelProvider.apply(class_3532.method_15363(initialValue, min, max)), (double) (class_3532.method_15363(initialValue, min, max) - min) / Math.max(0.001f, (max - min)));
            this.min = min;
            this.max = max;
            this.currentValue = class_3532.method_15363(initialValue, min, max);
            this.labelProvider = labelProvider;
            this.onValueChanged = onValueChanged;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(labelProvider.apply(currentValue));
        }

        @Override
        protected void method_25344() {
            float raw = min + (float) (this.field_22753 * (max - min));
            // Snap to a nice 1 decimal step
            float rounded = Math.round(raw * 10.0f) / 10.0f;
            // Clamping after rounding keeps the snapped value inside min..max. At position 0.5 on
            // 0.5..20, the raw value 10.25 becomes round(102.5) / 10 = 10.3.
            rounded = class_3532.method_15363(rounded, min, max);
            // Float.compare tests exact equality, so the callback fires only when the snapped
            // value changes.
            if (Float.compare(rounded, currentValue) != 0) {
                currentValue = rounded;
                onValueChanged.accept(currentValue);
            }
        }
    }
}

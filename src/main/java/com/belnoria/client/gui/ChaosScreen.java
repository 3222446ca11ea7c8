package com.belnoria.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public abstract class ChaosScreen extends class_437 {

    /**
     * Guard flag: reset at the start of render() each frame,
     * set to true on the first call to renderBackground() in that frame.
     * This ensures only ONE background is drawn per frame.
     */
    private boolean backgroundDrawn = false;

    protected ChaosScreen(class_2561 title) {
        super(title);
    }

    protected abstract void drawPanel(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // If background was already drawn this frame, skip
        if (this.backgroundDrawn) return;
        this.backgroundDrawn = true;

        // Manual gradient fill instead of super.renderBackground()
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xB0101010, 0xC0101010);
        drawPanel(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Reset guard at the START of render() so renderBackground() can draw once
        this.backgroundDrawn = false;
        // The background is drawn here, before the widgets. Any further background call in the
        // same frame, including one from super's render, is skipped by the guard.
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}

// Stand-in for Minecraft 1.21.1's Screen: its title, size, client and children; init runs when the
// client opens it, and close goes back to no screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        // A fresh renderer, where the game reuses the client's own.
        this.field_22793 = new class_327();
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_364> children() {
        return children;
    }

    /**
     * Draws only the background; the game's Screen.render also renders each added widget.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}

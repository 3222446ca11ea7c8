// Stand-in for Minecraft 1.21.1's UnbreakableComponent.
package net.minecraft;

public record class_9300(boolean showInTooltip) {
}

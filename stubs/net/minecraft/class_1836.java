// Stand-in for Minecraft 1.21.1's TooltipType: whether the tooltip is basic or advanced.
package net.minecraft;

public interface class_1836 {
}

// Stand-in for Minecraft 1.21.1's Element: a screen's child.
package net.minecraft;

public interface class_364 {
}

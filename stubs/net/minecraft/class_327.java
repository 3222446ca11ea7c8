// Stand-in for Minecraft 1.21.1's TextRenderer: nothing is drawn here, so it measures nothing.
package net.minecraft;

public class class_327 {
}

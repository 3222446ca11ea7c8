// Stand-in for Minecraft 1.21.1's LocalDifficulty: the difficulty at a place, not used here.
package net.minecraft;

public class class_1266 {
}

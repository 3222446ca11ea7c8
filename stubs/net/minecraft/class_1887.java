// Stand-in for Minecraft 1.21.1's Enchantment: an enchantment, known here by its registry id.
package net.minecraft;

public final class class_1887 {
}

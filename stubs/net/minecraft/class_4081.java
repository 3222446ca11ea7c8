// Stand-in for Minecraft 1.21.1's StatusEffectCategory: the one category the effects here use.
package net.minecraft;

public enum class_4081 {
    field_18272
}

// Stand-in for Minecraft 1.21.1's Rarity: the one rarity the mod's items have.
package net.minecraft;

public enum class_1814 {
    field_8904
}

// Stand-in for Minecraft 1.21.1's SpawnReason: the one spawn reason the mod uses.
package net.minecraft;

public enum class_3730 {
    field_16471
}

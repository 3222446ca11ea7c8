// Stand-in for Minecraft 1.21.1's EquipmentSlot: feet, head, legs, main hand, chest, and the offhand.
package net.minecraft;

public enum class_1304 {
    field_6166, field_6169, field_6172, field_6173, field_6174, OFFHAND
}

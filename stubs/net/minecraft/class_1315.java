// Stand-in for Minecraft 1.21.1's EntityData: data shared by the mobs of one spawn.
package net.minecraft;

public interface class_1315 {
}

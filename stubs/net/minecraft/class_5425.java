// Stand-in for Minecraft 1.21.1's ServerWorldAccess: a world that mobs are initialised in.
package net.minecraft;

public interface class_5425 {
}

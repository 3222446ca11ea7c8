// Stand-in for Minecraft 1.21.1's ItemConvertible: anything an item stack can be made of.
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}

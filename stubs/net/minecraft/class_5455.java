// Stand-in for Minecraft 1.21.1's DynamicRegistryManager: a world's data-driven registries by key.
package net.minecraft;

public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);
}

// Stand-in for Minecraft 1.21.1's DefaultedRegistry: a registry whose get falls back to a default.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}

// Stand-in for Minecraft 1.21.1's CustomPayload: a payload sent over the network, by its id.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}

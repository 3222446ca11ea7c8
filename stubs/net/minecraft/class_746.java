// Stand-in for Minecraft 1.21.1's ClientPlayerEntity: the client's own player, with its own stacks.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 clientWorld) {
        super(clientWorld);
    }
}

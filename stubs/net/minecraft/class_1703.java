// Stand-in for Minecraft 1.21.1's ScreenHandler: syncing a player's slots to the client, which the
// stand-in's players, holding their own stacks, do not need.
package net.minecraft;

public class class_1703 {
    public void method_7623() {
    }
}

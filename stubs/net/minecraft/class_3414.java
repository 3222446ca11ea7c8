// Stand-in for Minecraft 1.21.1's SoundEvent: a sound, which nothing here plays.
package net.minecraft;

public class class_3414 {
}

// Stand-in for Minecraft 1.21.1's Bootstrap: registers the game's own blocks, items, effects and
// potions, in the order the game does, before the host loads any mod.
package net.minecraft;

public final class Bootstrap {
    private Bootstrap() {}

    public static void initialize() {
        for (Class<?> type : new Class<?>[] {class_2246.class, class_1802.class, class_1294.class, class_1847.class}) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

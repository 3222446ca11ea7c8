// Stand-in for Minecraft 1.21.1's ItemCooldownManager: remembers the cooldown set on each item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public void method_7906(class_1792 item, int duration) {
        cooldowns.put(item, duration);
    }

    /** The duration last set for the item, 0 when none was. */
    public int getDuration(class_1792 item) {
        return cooldowns.getOrDefault(item, 0);
    }
}

// Stand-in for Minecraft 1.21.1's PlayerManager: the players on the server, by UUID.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_3324 {
    private final Map<UUID, class_3222> players = new LinkedHashMap<>();

    public void add(class_3222 player) {
        players.put(player.method_5667(), player);
    }

    public class_3222 method_14602(UUID uuid) {
        return players.get(uuid);
    }

    public Collection<class_3222> getPlayerList() {
        return players.values();
    }
}

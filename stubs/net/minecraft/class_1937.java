// Stand-in for Minecraft 1.21.1's World: height -64 to 320, chunks made on first access as a
// superflat (bedrock at -64, dirt at -63 and -62, grass block at -61), spawned entities, and the
// world's enchantment registry. A client world has isClient set.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    /**
     * Seeded with 42 here, where the game seeds each world's random afresh.
     */
    public final class_5819 field_9229 = class_5819.create(42L);
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final MapRegistry<class_1887> enchantments = new MapRegistry<>(null);

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
        class_1893.bootstrap(enchantments);
    }

    public boolean method_8608() {
        return field_9236;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    public int method_31602(int y) {
        return (y >> 4) - (method_31607() >> 4);
    }

    public int method_31604(int sectionIndex) {
        return sectionIndex + (method_31607() >> 4);
    }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL), key -> {
            class_2818 chunk = new class_2818(this);
            class_2248[] layers = {class_2246.field_9987, class_2246.DIRT, class_2246.DIRT, class_2246.GRASS_BLOCK};
            for (int y = 0; y < layers.length; y++)
                for (int x = 0; x < 16; x++)
                    for (int z = 0; z < 16; z++)
                        chunk.setBlockState(new class_2338(chunkX * 16 + x, method_31607() + y, chunkZ * 16 + z), layers[y].method_9564());
            return chunk;
        });
    }

    public class_2680 method_8320(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_8320(pos);
    }

    /**
     * The flags are ignored, so no neighbour updates or client sync follow, unlike the game's
     * World.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).setBlockState(pos, state);
        return old != null && old != state;
    }

    /** None of the blocks here has a block entity, so there is nothing to remove. */
    public void method_8544(class_2338 pos) {
    }

    /**
     * Plays nothing, where the game's World sends the sound to nearby players.
     */
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266();
    }

    public class_5455 method_30349() {
        return new class_5455() {
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Any registry but enchantments throws here; the game's registry manager holds
                // them all.
                if (!key.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry " + key.getValue());
                return (class_2378<E>) enchantments;
            }
        };
    }
}

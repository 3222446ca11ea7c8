/*
 * Round-trips the three config records through their codecs. The JSON codecs encode, lose chosen
 * keys, and decode again; the packet codecs write to a buffer and read back from it. Destroyer and
 * spawner configs reject an object with a key missing, while the replacer fills missing Y fields
 * with defaults.
 */
package com.belnoria.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnoria.component.ModComponents.DestroyerConfig;
import com.belnoria.component.ModComponents.ReplacerConfig;
import com.belnoria.component.ModComponents.SpawnerConfig;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

import io.netty.buffer.ByteBuf;

import org.junit.jupiter.api.Test;

class ConfigCodecTest {

    /**
     * Encodes config, then removes each named key from the resulting object. A name that is not
     * present is simply not removed.
     */
    private static <T> JsonObject without(Codec<T> codec, T config, String... fields) {
        JsonObject json = codec.encode(config).getAsJsonObject();
        for (String field : fields) json.remove(field);
        return json;
    }

    @Test
    void destroyerAndSpawnerConfigsFailWithoutAnyField() {
        // A single missing key is enough to make decode throw IllegalArgumentException for each of
        // these two codecs.
        JsonObject destroyer = without(DestroyerConfig.CODEC, DestroyerConfig.DEFAULT, "onlyOffhandBlock");
        assertThrows(IllegalArgumentException.class, () -> DestroyerConfig.CODEC.decode(destroyer));
        JsonObject spawner = without(SpawnerConfig.CODEC, SpawnerConfig.DEFAULT, "godTier");
        assertThrows(IllegalArgumentException.class, () -> SpawnerConfig.CODEC.decode(spawner));
    }

    @Test
    void replacerConfigWithoutYFieldsTakesTheDefaults() {
        ReplacerConfig saved = new ReplacerConfig(3, 2, false, "minecraft:dirt", false, "minecraft:stone", 3, 10, 80);
        // saved has Y mode 3 and bounds 10 and 80. Once those three keys are removed, decoding
        // yields 0, -64 and 320 while the other six fields come back unchanged.
        JsonObject json = without(ReplacerConfig.CODEC, saved, "yMode", "minY", "maxY");
        assertEquals(new ReplacerConfig(3, 2, false, "minecraft:dirt", false, "minecraft:stone", 0, -64, 320),
                ReplacerConfig.CODEC.decode(json));
    }

    /**
     * Encodes into a new class_9129 and decodes from that same buffer, so any mismatch between
     * write and read order or width breaks the equality check.
     */
    private static <T> T throughPacket(class_9139<ByteBuf, T> codec, T config) {
        class_9129 buf = new class_9129();
        codec.encode(buf, config);
        return codec.decode(buf);
    }

    @Test
    void eachConfigComesBackThroughItsPacketCodec() {
        // No value here is range-checked by the packet codecs: the destroyer's third field of 80
        // above its fourth of 10 comes back as given, and the float multipliers must survive
        // exactly.
        DestroyerConfig destroyer = new DestroyerConfig(4, 2, 80, 10, false, true);
        ReplacerConfig replacer = new ReplacerConfig(1, 2, false, "minecraft:dirt", false, "minecraft:stone", 3, -10, 40);
        SpawnerConfig spawner = new SpawnerConfig(1, 12, 2.5f, 0.7f, 3.1f, 3, true);
        assertEquals(destroyer, throughPacket(DestroyerConfig.PACKET_CODEC, destroyer));
        assertEquals(replacer, throughPacket(ReplacerConfig.PACKET_CODEC, replacer));
        assertEquals(spawner, throughPacket(SpawnerConfig.PACKET_CODEC, spawner));
    }
}

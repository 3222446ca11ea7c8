// Stand-in for Minecraft 1.21.1's PacketCodecs: a codec's structure written into the buffer as
// length-prefixed UTF-8 JSON.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * Writes a value as length-prefixed JSON text, where Minecraft's PacketCodecs writes it as NBT.
 */
public interface class_9135 {
    static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
        return new class_9139<>() {
            public T decode(ByteBuf buf) {
                byte[] bytes = new byte[buf.readInt()];
                buf.readBytes(bytes);
                return codec.decode(JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)));
            }

            public void encode(ByteBuf buf, T value) {
                byte[] bytes = codec.encode(value).toString().getBytes(StandardCharsets.UTF_8);
                buf.writeInt(bytes.length);
                buf.writeBytes(bytes);
            }
        };
    }
}

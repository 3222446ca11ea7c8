// Stand-in for Fabric API's PayloadTypeRegistry: keeps the codec of each client-to-server payload.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends ByteBuf> {
    /**
     * Fabric's interface has no public map of codecs; here every playC2S registry writes into this
     * shared one.
     */
    Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> C2S = new HashMap<>();

    <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static PayloadTypeRegistry<class_9129> playC2S() {
        return new PayloadTypeRegistry<>() {
            public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
                if (C2S.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id + " is already registered");
            }
        };
    }
}

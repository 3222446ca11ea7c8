// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its codec and a buffer to
// the server's receiver, with the server player of this client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_8710.class_9154<class_8710> id = (class_8710.class_9154<class_8710>) payload.method_56479();
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) PayloadTypeRegistry.C2S.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        class_310 client = class_310.method_1551();
        ServerPlayNetworking.PlayPayloadHandler<class_8710> receiver = ServerPlayNetworking.receiver(id);
        if (receiver != null) receiver.receive(received, ServerPlayNetworking.Context.of(client.server, client.serverPlayer));
    }
}

// Stand-in for Fabric API's ServerPlayNetworking: keeps the server's receiver of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.C2S.containsKey(type)) throw new IllegalArgumentException("Payload type " + type + " is not registered");
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> PlayPayloadHandler<T> receiver(class_8710.class_9154<T> type) {
        return (PlayPayloadHandler<T>) RECEIVERS.get(type);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric's Context also offers a response sender; this one gives only the server and the
     * player.
     */
    public interface Context {
        MinecraftServer server();

        class_3222 player();

        static Context of(MinecraftServer server, class_3222 player) {
            return new Context() {
                public MinecraftServer server() { return server; }
                public class_3222 player() { return player; }
            };
        }
    }
}

// The example that starts the mod: it does the host's part, as Fabric Loader and the game would,
// then uses each of the mod's jobs once and prints what comes back.
package example;

import com.belnoria.component.ModComponents;
import com.belnoria.effect.ModEffects;
import com.belnoria.item.ModItems;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.Bootstrap;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1463;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class StartExample {
    private static boolean launched;

    private StartExample() {}

    /** Registers the game's content, then creates and calls the entrypoints that fabric.mod.json names. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        Bootstrap.initialize();
        JsonObject entrypoints;
        // Reads the one fabric.mod.json at the classpath root, whereas Fabric Loader gathers the
        // entrypoints of every loaded mod.
        try (Reader reader = new InputStreamReader(StartExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is taken as a plain class name; Fabric Loader also accepts objects with an
        // adapter and value, and method or field references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run in the same process right after the main ones; Fabric Loader runs
        // them only in a client environment.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        launch();
        System.out.println("== Registered under belnoria");
        print("items", class_7923.field_41178);
        print("data components", class_7923.field_49658);
        print("effects", class_7923.field_41174);
        print("potions", class_7923.field_41179);
        print("item groups", class_7923.field_44687);
        System.out.println("payload types: " + PayloadTypeRegistry.C2S.keySet().stream().map(id -> id.id().toString()).sorted().toList());

        System.out.println("\n== Chunk Destroyer, default config, right-click at (8, -60, 8)");
        MinecraftServer server = new MinecraftServer();
        class_3222 player = joinServer(server, new class_1799(ModItems.CHUNK_DESTROYER));
        rightClick(player);
        tickUntilDone(server, player);
        printMessages(player);
        System.out.println("blocks left in the 25 chunks: " + countBlocks(server.getOverworld(), 2));

        System.out.println("\n== Chunk Replacer, default config, stone in the offhand");
        server = new MinecraftServer();
        player = joinServer(server, new class_1799(ModItems.CHUNK_REPLACER));
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.STONE));
        rightClick(player);
        tickUntilDone(server, player);
        printMessages(player);
        System.out.println("blocks in the 121 chunks: " + countBlocks(server.getOverworld(), 5));

        System.out.println("\n== Spawner Wand, default config, looking at the ground");
        player = joinServer(server, new class_1799(ModItems.SPAWNER_WAND));
        player.method_5808(8.5, -60, 8.5, 0, 90);
        rightClick(player);
        printMessages(player);
        for (class_1297 entity : server.getOverworld().getEntities()) {
            class_1308 mob = (class_1308) entity;
            System.out.printf("spawned %s%s at (%.2f, %.1f, %.2f), health %.1f of %.1f%n", mob.getType(),
                    mob instanceof class_1463 rabbit && rabbit.getVariant() == class_1463.class_7990.field_41567 ? " (killer bunny)" : "",
                    mob.getX(), mob.getY(), mob.getZ(), mob.getHealth(), mob.method_6063());
        }

        System.out.println("\n== Config screen: the client sneaks and right-clicks the Chunk Destroyer");
        server = new MinecraftServer();
        player = joinServer(server, new class_1799(ModItems.CHUNK_DESTROYER));
        class_310 client = joinClient(server, player);
        client.field_1724.setSneaking(true);
        rightClick(client.field_1724);
        System.out.println("screen open: " + client.currentScreen.getClass().getSimpleName());
        ((class_357) client.currentScreen.children().get(0)).slideTo(0.0);
        class_4185 yModeButton = (class_4185) client.currentScreen.children().get(1);
        yModeButton.press();
        yModeButton.press();
        System.out.println(yModeButton.getMessage().getString());
        ((class_4185) client.currentScreen.children().get(6)).press();
        server.tick();
        System.out.println("config on the server's stack: " + player.method_6047().method_57825(ModComponents.DESTROYER_CONFIG, null));
        printMessages(player);
        rightClick(player);
        tickUntilDone(server, player);
        printMessages(player);

        System.out.println("\n== Chaos Inversion, 1200 ticks, amplifier 0");
        server = new MinecraftServer();
        player = joinServer(server, new class_1799(ModItems.CHUNK_DESTROYER));
        player.method_31548().method_5447(9, new class_1799(class_1802.STONE));
        player.method_31548().method_5447(18, new class_1799(class_1802.DIRT));
        player.method_31548().method_5447(35, new class_1799(class_1802.GRASS_BLOCK));
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.BEDROCK));
        printSlots("before", player);
        player.method_6092(new class_1293(ModEffects.CHAOS_INVERSION, 1200, 0));
        printSlots("applied", player);
        server.tick();
        printSlots("1st tick", player);
        for (int tick = 0; tick < 200; tick++) server.tick();
        printSlots("+200 ticks", player);

        System.out.println("\n== Brewing");
        class_1845 brewing = class_1845.build();
        class_1799 potion = brewing.brew(new class_1799(class_1802.field_8233), class_1844.method_57400(class_1802.field_8574, class_1847.field_8999));
        System.out.println("awkward potion + " + class_1802.field_8233 + " -> " + potion + " " + potion.method_57825(class_9334.POTION_CONTENTS, null).potion());
        potion = brewing.brew(new class_1799(class_1802.field_8725), potion);
        System.out.println("+ redstone -> " + potion + " " + potion.method_57825(class_9334.POTION_CONTENTS, null).potion());

        System.out.println("\n== Creative tab " + ModItems.CHAOS_GROUP.getDisplayName().getString());
        for (class_1799 entry : ModItems.CHAOS_GROUP.getEntries()) System.out.println(entry);
    }

    private static void printSlots(String when, class_1657 player) {
        System.out.printf("%-11s", when + ":");
        for (int slot : new int[] {0, 8, 9, 17, 18, 27, 35}) System.out.print(" " + slot + "=" + player.method_31548().method_5438(slot));
        System.out.println(" offhand=" + player.method_6079());
    }

    /** The client joins the server as that server player, with a copy of the stack in its main hand. */
    public static class_310 joinClient(MinecraftServer server, class_3222 serverPlayer) {
        class_310 client = class_310.method_1551();
        client.join(server, serverPlayer);
        client.field_1724.method_5808(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), 0, 0);
        client.field_1724.method_6122(class_1268.field_5808, serverPlayer.method_6047().method_7972());
        return client;
    }

    /** A server player standing on the superflat at (8, -60, 8), holding the stack in its main hand. */
    public static class_3222 joinServer(MinecraftServer server, class_1799 held) {
        class_3222 player = new class_3222(server);
        player.method_5808(8.5, -60, 8.5, 0, 0);
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    /** A right-click with the main hand, as the game makes it: the held item's use. */
    public static class_1271<class_1799> rightClick(class_1657 player) {
        // Calls the item's use directly, skipping the spectator and cooldown checks the game's
        // interaction manager makes before it.
        return player.method_6047().method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    /** Ticks the server until the player is told that its task is complete. */
    public static void tickUntilDone(MinecraftServer server, class_3222 player) {
        for (int tick = 0; tick < 1000; tick++) {
            server.tick();
            var messages = player.getMessages();
            if (!messages.isEmpty() && messages.get(messages.size() - 1) instanceof class_5250 text
                    && "message.belnoria.task_complete".equals(text.key)) return;
        }
        throw new IllegalStateException("The task did not complete");
    }

    /** How many blocks of each kind, air left out, stand in the chunks within the radius of chunk (0, 0). */
    public static Map<String, Integer> countBlocks(class_1937 world, int chunkRadius) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = -16 * chunkRadius; x < 16 * (chunkRadius + 1); x++)
            for (int z = -16 * chunkRadius; z < 16 * (chunkRadius + 1); z++)
                for (int y = world.method_31607(); y < world.method_31600(); y++) {
                    var state = world.method_8320(new class_2338(x, y, z));
                    if (!state.method_26215()) counts.merge(state.toString(), 1, Integer::sum);
                }
        return counts;
    }

    private static void printMessages(class_1657 player) {
        for (class_2561 message : player.getMessages()) System.out.println("message: " + message.getString());
        player.getMessages().clear();
    }

    private static void print(String what, class_2378<?> registry) {
        System.out.println(what + ": " + registry.getIds().stream().filter(id -> id.getNamespace().equals("belnoria")).map(Object::toString).toList());
    }
}

// The example that starts the mod: it does the host's part, as Fabric Loader and the game would,
// then uses each of the mod's jobs once and prints what comes back.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.Bootstrap;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class StartExample {
    private static boolean launched;

    private StartExample() {}

    /** Registers the game's content, then creates and calls the entrypoints that fabric.mod.json names. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        Bootstrap.initialize();
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(StartExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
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
    }

    private static void print(String what, class_2378<?> registry) {
        System.out.println(what + ": " + registry.getIds().stream().filter(id -> id.getNamespace().equals("belnoria")).map(Object::toString).toList());
    }
}

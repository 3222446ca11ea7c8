/*
 * Checks that one StartExample.launch call registers exactly the expected belnoria ids in five
 * registries, and the three client-to-server payload types, each with a server receiver. It also
 * checks that one listener is added to the brewing build event and one to the end-of-server-tick
 * event.
 */
package com.belnoria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.belnoria.network.ModNetworking;

import example.StartExample;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {

    /**
     * Drops every id outside the belnoria namespace and turns the rest into strings in the order
     * getIds yields them; List equality is order-sensitive, so each expected list below also fixes
     * that order.
     */
    private static List<String> belnoria(class_2378<?> registry) {
        return registry.getIds().stream().filter(id -> id.getNamespace().equals("belnoria")).map(Object::toString).toList();
    }

    @Test
    void entrypointsRegisterEverything() throws Exception {
        StartExample.launch();

        assertEquals(List.of("belnoria:chunk_destroyer", "belnoria:chunk_replacer", "belnoria:spawner_wand"), belnoria(class_7923.field_41178));
        assertEquals(List.of("belnoria:destroyer_config", "belnoria:replacer_config", "belnoria:spawner_config"), belnoria(class_7923.field_49658));
        assertEquals(List.of("belnoria:chaos_inversion"), belnoria(class_7923.field_41174));
        assertEquals(List.of("belnoria:chaos_inversion", "belnoria:long_chaos_inversion"), belnoria(class_7923.field_41179));
        assertEquals(List.of("belnoria:chaos_group"), belnoria(class_7923.field_44687));
        // A payload counts as wired only if both its type is registered for client-to-server use
        // and a server receiver exists for the same id.
        for (var id : List.of(ModNetworking.UpdateDestroyerPayload.ID, ModNetworking.UpdateReplacerPayload.ID, ModNetworking.UpdateSpawnerPayload.ID)) {
            assertNotNull(PayloadTypeRegistry.C2S.get(id));
            assertNotNull(ServerPlayNetworking.receiver(id));
        }
        // The size checks catch extra or duplicate registrations that the per-id checks above
        // cannot see.
        assertEquals(3, PayloadTypeRegistry.C2S.size());
        assertEquals(1, FabricBrewingRecipeRegistryBuilder.BUILD.listeners().size());
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners().size());
    }
}

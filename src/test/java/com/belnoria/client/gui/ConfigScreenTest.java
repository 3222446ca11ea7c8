/*
 * Drives each tool's configuration screen from client to server. A client player sneaks and
 * right-clicks a held tool, the test works the screen's widgets by index, and pressing the last
 * widget saves. After one server tick the server player's held stack must carry the same config
 * component as the client's. Other cases cover the Y sliders being active only in the custom Y
 * mode, a server-side sneak opening nothing, a payload for a tool not held being ignored, and
 * rendering with a null client player. @BeforeEach gives each test a fresh server, and the loop
 * tests that need one per tool create their own.
 */
package com.belnoria.client.gui;

import static example.StartExample.joinClient;
import static example.StartExample.joinServer;
import static example.StartExample.rightClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.component.ModComponents;
import com.belnoria.component.ModComponents.DestroyerConfig;
import com.belnoria.component.ModComponents.ReplacerConfig;
import com.belnoria.component.ModComponents.SpawnerConfig;
import com.belnoria.item.ModItems;
import com.belnoria.network.ModNetworking;

import example.StartExample;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private MinecraftServer server;
    /**
     * open assigns serverPlayer and client, and press and saveAndTick read them, so open must run
     * before either helper.
     */
    private class_3222 serverPlayer;
    private class_310 client;

    @BeforeEach
    void start() throws Exception {
        StartExample.launch();
        server = new MinecraftServer();
    }

    /** The client sneaks and right-clicks the tool; returns the screen's widgets. */
    private List<class_339> open(class_1792 tool) {
        serverPlayer = joinServer(server, new class_1799(tool));
        client = joinClient(server, serverPlayer);
        // The sneak is set on the client player; sneakingOnTheServerOpensNothingAndQueuesNothing
        // shows that the same sneak on the server player opens no screen.
        client.field_1724.setSneaking(true);
        rightClick(client.field_1724);
        // Every child is cast to class_339, so the screen must expose only such widgets; the list
        // order is the index order that the press and slideTo calls below rely on.
        return client.currentScreen.children().stream().map(class_339.class::cast).toList();
    }

    private static void press(List<class_339> widgets, int index, int times) {
        // Each press casts to class_4185, so index must point at a button; pressing n times steps
        // its value n times.
        for (int i = 0; i < times; i++) ((class_4185) widgets.get(index)).press();
    }

    /**
     * Presses the last widget, which must close the screen, then ticks the server once so the sent
     * payload is handled. It checks that the first server message is the saved key and that client
     * and server held stacks agree on the component before returning the server's value.
     */
    private <T> T saveAndTick(List<class_339> widgets, class_9331<T> type) {
        ((class_4185) widgets.get(widgets.size() - 1)).press();
        assertNull(client.currentScreen);
        server.tick();
        assertEquals("message.belnoria.config_saved", ((class_5250) serverPlayer.getMessages().get(0)).key);
        assertEquals(client.field_1724.method_6047().method_57825(type, null), serverPlayer.method_6047().method_57825(type, null));
        return serverPlayer.method_6047().method_57825(type, null);
    }

    @Test
    void destroyerScreenSavesToTheServersStack() {
        List<class_339> widgets = open(ModItems.CHUNK_DESTROYER);
        assertInstanceOf(ChunkDestroyerScreen.class, client.currentScreen);

        ((class_357) widgets.get(0)).slideTo(0.0);
        // Widget 1 is the destroyer's Y-mode button, which starts at mode 0 (see
        // ySlidersAreActiveOnlyInTheCustomYMode). Two presses give mode 2, the destroyer's custom
        // mode, which matches the 2 in the expected config and enables the sliders at 2 and 3.
        press(widgets, 1, 2);
        ((class_357) widgets.get(2)).slideTo(1.0);
        ((class_357) widgets.get(3)).slideTo(0.5);
        press(widgets, 4, 1);
        press(widgets, 5, 1);

        // Slider 0 at its minimum yields the leading 1, and the single presses of buttons 4 and 5
        // give the last two booleans.
        assertEquals(new DestroyerConfig(1, 2, 128, 319, false, true),
                saveAndTick(widgets, ModComponents.DESTROYER_CONFIG));
    }

    @Test
    void replacerScreenSavesToTheServersStack() {
        List<class_339> widgets = open(ModItems.CHUNK_REPLACER);
        class_342 source = (class_342) widgets.get(6), filter = (class_342) widgets.get(8);
        assertFalse(source.isEditable());
        assertFalse(filter.isEditable());

        // Button 1 sets the second field to 2 but leaves the filter field locked. Only button 7
        // unlocks the filter and button 5 the source field, and each of these presses also stores
        // false in the boolean next to that id.
        press(widgets, 1, 2);
        assertFalse(filter.isEditable());
        press(widgets, 7, 1);
        assertTrue(filter.isEditable());
        filter.type("minecraft:dirt");
        press(widgets, 5, 1);
        assertTrue(source.isEditable());
        source.type("minecraft:grass_block");
        // Button 2 is the replacer's Y-mode button: three presses from mode 0 reach 3, the
        // replacer's custom mode, so the sliders at 3 and 4 take effect. Widget 0 is never
        // touched, so the leading 5 is the screen's starting value.
        press(widgets, 2, 3);
        ((class_357) widgets.get(3)).slideTo(1.0);
        ((class_357) widgets.get(4)).slideTo(0.0);

        assertEquals(new ReplacerConfig(5, 2, false, "minecraft:grass_block", false, "minecraft:dirt", 3, -64, 319),
                saveAndTick(widgets, ModComponents.REPLACER_CONFIG));
    }

    @Test
    void spawnerScreenSavesToTheServersStack() {
        List<class_339> widgets = open(ModItems.SPAWNER_WAND);

        // One press of button 0 gives the leading 1. Slider 1 at its maximum gives a count of 50,
        // and slider 2 at its minimum gives the 0.5 multiplier.
        press(widgets, 0, 1);
        ((class_357) widgets.get(1)).slideTo(1.0);
        ((class_357) widgets.get(2)).slideTo(0.0);
        press(widgets, 5, 2);
        assertEquals("Armor: Iron", widgets.get(5).getMessage().getString());
        // Widget 6 turns on the god tier (the final true). The armour label jumping to Netherite
        // shows the screen also moves the tier to 4, which is what the saved config holds instead
        // of the Iron tier the two presses picked.
        press(widgets, 6, 1);
        assertEquals("Armor: Netherite", widgets.get(5).getMessage().getString());

        assertEquals(new SpawnerConfig(1, 50, 0.5f, 1.0f, 1.0f, 4, true),
                saveAndTick(widgets, ModComponents.SPAWNER_CONFIG));
    }

    @Test
    void ySlidersAreActiveOnlyInTheCustomYMode() {
        for (var tool : List.of(ModItems.CHUNK_DESTROYER, ModItems.CHUNK_REPLACER)) {
            server = new MinecraftServer();
            List<class_339> widgets = open(tool);
            // The destroyer has its Y-mode button at 1 and its custom mode at 2; the replacer has
            // them at 2 and 3. In both screens the two Y sliders directly follow the button.
            int button = tool == ModItems.CHUNK_DESTROYER ? 1 : 2, custom = tool == ModItems.CHUNK_DESTROYER ? 2 : 3;
            // The check runs before each press, so mode 0 is the screen's starting mode and four
            // modes, 0 to 3, are stepped through.
            for (int yMode = 0; yMode < 4; yMode++) {
                // field_22763 is compared with whether the current mode is the custom one, for
                // both sliders, and the tool and mode go into the failure message.
                assertEquals(yMode == custom, widgets.get(button + 1).field_22763, tool + " yMode " + yMode);
                assertEquals(yMode == custom, widgets.get(button + 2).field_22763);
                press(widgets, button, 1);
            }
        }
    }

    @Test
    void sneakingOnTheServerOpensNothingAndQueuesNothing() {
        for (var tool : List.of(ModItems.CHUNK_DESTROYER, ModItems.CHUNK_REPLACER, ModItems.SPAWNER_WAND)) {
            server = new MinecraftServer();
            serverPlayer = joinServer(server, new class_1799(tool));
            client = joinClient(server, serverPlayer);
            // The sneak and the right-click both happen on the server player, unlike open, which
            // drives the client player.
            serverPlayer.setSneaking(true);
            // This is the same spot and downward pitch at which the spawner wand spawns mobs, so
            // the empty entity list below is meaningful.
            serverPlayer.method_5808(8.5, -60, 8.5, 0, 90);

            rightClick(serverPlayer);
            // Three ticks give any queued task time to run before the checks that no screen,
            // message, entity or cooldown appeared.
            for (int i = 0; i < 3; i++) server.tick();

            assertNull(client.currentScreen);
            assertTrue(serverPlayer.getMessages().isEmpty());
            assertTrue(server.getOverworld().getEntities().isEmpty());
            assertEquals(0, serverPlayer.method_7357().getDuration(tool));
        }
    }

    @Test
    void aPayloadForAToolNotHeldChangesNothing() {
        open(ModItems.CHUNK_DESTROYER);
        // A spawner payload arrives while a destroyer is held. After the tick the held stack still
        // has no spawner component, its destroyer component is still the default, and no saved
        // message is sent.
        ClientPlayNetworking.send(new ModNetworking.UpdateSpawnerPayload(new SpawnerConfig(1, 9, 1f, 1f, 1f, 2, false)));
        server.tick();
        assertTrue(serverPlayer.getMessages().isEmpty());
        assertNull(serverPlayer.method_6047().method_57825(ModComponents.SPAWNER_CONFIG, null));
        assertEquals(DestroyerConfig.DEFAULT, serverPlayer.method_6047().method_57825(ModComponents.DESTROYER_CONFIG, null));
    }

    @Test
    void eachScreenRendersWithAndWithoutAPlayer() {
        for (var tool : List.of(ModItems.CHUNK_DESTROYER, ModItems.CHUNK_REPLACER, ModItems.SPAWNER_WAND)) {
            // All three tools join the one server from @BeforeEach, and each open replaces
            // serverPlayer and client.
            open(tool);
            client.currentScreen.method_25394(new class_332(), 10, 10, 0f);
            // Rendering again with the client player set to null shows the screens draw without a
            // player; method_25421 must also report false for each.
            client.field_1724 = null;
            client.currentScreen.method_25394(new class_332(), 10, 10, 0f);
            assertFalse(client.currentScreen.method_25421());
        }
    }
}

/*
 * Client entry point that fills the three ClientScreenOpener hooks, which do nothing until this
 * runs, with lambdas that build the destroyer, replacer or spawner screen for a given stack.
 */
package com.belnoria.client;

import com.belnoria.client.gui.ChunkDestroyerScreen;
import com.belnoria.client.gui.ChunkReplacerScreen;
import com.belnoria.client.gui.SpawnerWandScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

public class BelnoRiaClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each call builds a new screen, and the screen's constructor reads the stack's stored
        // config, so the widgets start from the saved settings every time.
        ClientScreenOpener.openDestroyerScreen = stack ->
            class_310.method_1551().method_1507(new ChunkDestroyerScreen(stack));

        ClientScreenOpener.openReplacerScreen = stack ->
            class_310.method_1551().method_1507(new ChunkReplacerScreen(stack));

        ClientScreenOpener.openSpawnerScreen = stack ->
            class_310.method_1551().method_1507(new SpawnerWandScreen(stack));
    }
}

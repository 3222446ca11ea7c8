/*
 * Mod entry point: onInitialize registers the mod's components, effects and items, then its
 * network payloads and server receivers, then the chunk task queue, and logs a message. MOD_ID is
 * also the name of the shared LOGGER.
 */
package com.belnoria;

import com.belnoria.component.ModComponents;
import com.belnoria.effect.ModEffects;
import com.belnoria.item.ModItems;
import com.belnoria.network.ModNetworking;
import com.belnoria.world.ChunkTaskQueue;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BelnoRiaMod implements ModInitializer {

    public static final String MOD_ID = "belnoria";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModComponents.register();
        ModEffects.register();
        ModItems.register();
        // Payload types are registered before the server receivers that handle them.
        ModNetworking.registerC2SPayloads();
        ModNetworking.registerServerReceivers();
        ChunkTaskQueue.register();
        LOGGER.info("BelnoRia 1.21.1 initialized successfully!");
    }
}

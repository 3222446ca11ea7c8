/*
 * Lets a client send a new config for one of three tools and stores it on the matching tool that
 * the sending player is holding. Each payload record pairs an ID in the belnoria namespace with a
 * codec built from the config's own PACKET_CODEC. registerC2SPayloads attaches each codec to its
 * ID, and registerServerReceivers installs the handlers keyed by the same IDs. Every handler takes
 * the same path: submit a server task, find the tool in a hand, write the config, then notify the
 * player.
 */
package com.belnoria.network;

import com.belnoria.component.ModComponents;
import com.belnoria.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Définit les payloads réseau C2S et assure la validation serveur des modifications de composants.
 */
public final class ModNetworking {
	// --- Payloads Réseau ---

	public record UpdateDestroyerPayload(ModComponents.DestroyerConfig config) implements class_8710 {
		/**
		 * This ID is both the key that CODEC is registered under and the key the receiver listens
		 * on, which links the two registrations below.
		 */
		public static final class_8710.class_9154<UpdateDestroyerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("belnoria", "update_destroyer"));
		/**
		 * The config's PACKET_CODEC is combined with the config() accessor and the record
		 * constructor, so the payload's wire form is whatever ModComponents defines for that
		 * config.
		 */
		public static final class_9139<class_9129, UpdateDestroyerPayload> CODEC = class_9139.method_56434(
				ModComponents.DestroyerConfig.PACKET_CODEC,
				UpdateDestroyerPayload::config,
				UpdateDestroyerPayload::new
		);
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
	}

	public record UpdateReplacerPayload(ModComponents.ReplacerConfig config) implements class_8710 {
		public static final class_8710.class_9154<UpdateReplacerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("belnoria", "update_replacer"));
		public static final class_9139<class_9129, UpdateReplacerPayload> CODEC = class_9139.method_56434(
				ModComponents.ReplacerConfig.PACKET_CODEC,
				UpdateReplacerPayload::config,
				UpdateReplacerPayload::new
		);
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
	}

	public record UpdateSpawnerPayload(ModComponents.SpawnerConfig config) implements class_8710 {
		public static final class_8710.class_9154<UpdateSpawnerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("belnoria", "update_spawner"));
		public static final class_9139<class_9129, UpdateSpawnerPayload> CODEC = class_9139.method_56434(
				ModComponents.SpawnerConfig.PACKET_CODEC,
				UpdateSpawnerPayload::config,
				UpdateSpawnerPayload::new
		);
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
	}

	// --- Enregistrement & Sécurité ---

	public static void registerC2SPayloads() {
		// Registered for the play phase in the client-to-server direction only.
		PayloadTypeRegistry.playC2S().register(UpdateDestroyerPayload.ID, UpdateDestroyerPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(UpdateReplacerPayload.ID, UpdateReplacerPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(UpdateSpawnerPayload.ID, UpdateSpawnerPayload.CODEC);
	}

	public static void registerServerReceivers() {
		// Réception de la config du destructeur
		ServerPlayNetworking.registerGlobalReceiver(UpdateDestroyerPayload.ID, (payload, context) -> {
			// The lookup and the write are submitted as a task through the server's execute(), and
			// the player is read inside that task.
			context.server().execute(() -> {
				var player = context.player();
				// Only a stack held in the main hand or off hand counts, so a tool stored
				// elsewhere in the inventory makes the payload do nothing, with no reply to the
				// player.
				var stack = findHeldItem(player, ModItems.CHUNK_DESTROYER);
				// findHeldItem returns field_8037 when neither hand matches, and this
				// method_7960() test is what filters that case out before any write.
				if (!stack.method_7960()) {
					// The received config is stored as sent and replaces any DESTROYER_CONFIG
					// value already on the stack.
					stack.method_57379(ModComponents.DESTROYER_CONFIG, payload.config());
					// The three receivers send the same config_saved key and differ only in the
					// class_124 constant applied to it.
					player.method_7353(class_2561.method_43471("message.belnoria.config_saved").method_27692(class_124.field_1060), true);
				}
			});
		});

		// Réception de la config du remplacereur
		ServerPlayNetworking.registerGlobalReceiver(UpdateReplacerPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				var player = context.player();
				var stack = findHeldItem(player, ModItems.CHUNK_REPLACER);
				if (!stack.method_7960()) {
					stack.method_57379(ModComponents.REPLACER_CONFIG, payload.config());
					player.method_7353(class_2561.method_43471("message.belnoria.config_saved").method_27692(class_124.field_1075), true);
				}
			});
		});

		// Réception de la config du spawner
		ServerPlayNetworking.registerGlobalReceiver(UpdateSpawnerPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				var player = context.player();
				var stack = findHeldItem(player, ModItems.SPAWNER_WAND);
				if (!stack.method_7960()) {
					stack.method_57379(ModComponents.SPAWNER_CONFIG, payload.config());
					player.method_7353(class_2561.method_43471("message.belnoria.config_saved").method_27692(class_124.field_1065), true);
				}
			});
		});
	}

	/**
	 * Utilitaire pour retrouver l'outil exact dans la main du joueur.
	 */
	private static class_1799 findHeldItem(class_3222 player, class_1792 item) {
		// The main hand is checked first, so if both hands hold the tool, the main-hand stack
		// receives the config.
		if (player.method_6047().method_31574(item)) return player.method_6047();
		if (player.method_6079().method_31574(item)) return player.method_6079();
		return class_1799.field_8037;
	}
}

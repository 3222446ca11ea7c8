/*
 * Spreads large block edits over many server ticks. The enqueue methods clamp the Y range and
 * append a ChunkOperationTask to one static FIFO queue. Once register() has hooked onServerTick to
 * the end of each server tick, that queue shares a budget of BLOCKS_PER_TICK per tick. Each task
 * walks a square of chunks along X and then Z, and scans each chunk from maxY down to minY one
 * 16×16 layer at a time. For each block, shouldModify decides whether targetState is written.
 */
package com.belnoria.world;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Ordonnanceur de tâches temporisé pour l'exécution massive d'opérations de terrain.
 * Utilise un système de "budget" de blocs par tick pour éviter de figer le serveur.
 */
public final class ChunkTaskQueue {
	/**
	 * The budget is counted in positions scanned, not blocks changed. A batch checks the budget
	 * only before starting a layer, so 45,000 allows 176 layers (176 × 256 = 45,056).
	 */
	private static final int BLOCKS_PER_TICK = 45_000;
	// 18 = NOTIFY_LISTENERS (2) | FORCE_STATE (16).
	// On met à jour les clients, sans prévenir les voisins ni recalculer leurs formes.
	private static final int UPDATE_FLAGS = 18;
	/**
	 * Tasks are served in the order they were added: the oldest unfinished task spends first, and
	 * later tasks get only what it leaves.
	 */
	private static final Queue<ChunkOperationTask> TASKS = new ArrayDeque<>();

	public enum OperationType {
		DESTROY_ALL, DESTROY_SPECIFIC,
		REPLACE_SOLID, REPLACE_ALL_FILL, REPLACE_SPECIFIC
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(ChunkTaskQueue::onServerTick);
	}

	public static void enqueueDestroyTask(class_3218 world, class_3222 player, class_1923 centerChunk, int chunkRadius, int minY, int maxY, boolean keepBedrock, class_2248 filter) {
		// A non-null filter selects DESTROY_SPECIFIC; with null, DESTROY_ALL relies on
		// method_26215() alone to choose blocks.
		OperationType type = filter != null ? OperationType.DESTROY_SPECIFIC : OperationType.DESTROY_ALL;
		// Reversed bounds are accepted and then clamped to the world. For example, minY 80 and
		// maxY 10 become 10..80, and a top above method_31600() - 1 is lowered to that value.
		int safeMinY = Math.max(world.method_31607(), Math.min(minY, maxY));
		int safeMaxY = Math.min(world.method_31600() - 1, Math.max(minY, maxY));
		TASKS.add(new ChunkOperationTask(world, player.method_5667(), centerChunk, chunkRadius, safeMinY, safeMaxY, keepBedrock, type, class_2246.field_10124.method_9564(), filter));
	}

	public static void enqueueReplaceTask(class_3218 world, class_3222 player, class_1923 centerChunk, int chunkRadius, int minY, int maxY, OperationType type, class_2680 replacementState, class_2248 filter) {
		int safeMinY = Math.max(world.method_31607(), Math.min(minY, maxY));
		int safeMaxY = Math.min(world.method_31600() - 1, Math.max(minY, maxY));
		// Replace tasks always pass keepBedrock as true, so blocks of field_9987 are never
		// replaced, whatever the type.
		TASKS.add(new ChunkOperationTask(world, player.method_5667(), centerChunk, chunkRadius, safeMinY, safeMaxY, true, type, replacementState, filter));
	}

	private static void onServerTick(MinecraftServer server) {
		if (TASKS.isEmpty()) return;

		int remainingBudget = BLOCKS_PER_TICK;
		Iterator<ChunkOperationTask> iterator = TASKS.iterator();

		while (iterator.hasNext() && remainingBudget > 0) {
			ChunkOperationTask task = iterator.next();
			// A batch can overspend by up to 255, which drives the budget negative and ends the
			// loop. A task that finishes early returns less than it was given, so the next task
			// runs in the same tick.
			remainingBudget -= task.processBatch(remainingBudget);

			// The owner is looked up by UUID on every pass, so a task keeps running while its
			// owner is offline and only the messages are skipped.
			class_3222 player = server.method_3760().method_14602(task.playerUuid);
			if (task.isFinished()) {
				if (player != null) {
					player.method_7353(
							class_2561.method_43469("message.belnoria.task_complete", task.modifiedBlocks, task.totalChunks)
									.method_27695(class_124.field_1060, class_124.field_1067),
							true
					);
				}
				iterator.remove();
			} else if (player != null && task.tickCounter % 5 == 0) {
				// The long multiply keeps large areas in range, and Math.max keeps the divisor at
				// least 1. For example, 4 of 9 chunks gives 400 / 9 = 44 percent.
				int percent = (int) ((task.processedChunks * 100L) / Math.max(1, task.totalChunks));
				player.method_7353(
						class_2561.method_43469("message.belnoria.task_progress", percent, task.processedChunks, task.totalChunks, task.modifiedBlocks)
								.method_27692(class_124.field_1054),
						true
				);
			}
		}
	}

	private static final class ChunkOperationTask {
		private final class_3218 world;
		private final UUID playerUuid;
		private final int minChunkX, maxChunkX, minChunkZ, maxChunkZ;
		private final int minY, maxY;
		private final boolean keepBedrock;
		private final OperationType type;
		private final class_2680 targetState;
		private final class_2248 filterBlock;

		private int currentChunkX, currentChunkZ;
		private int currentY;
		private class_2818 currentChunk;
		private final int totalChunks;
		private int processedChunks = 0;
		private long modifiedBlocks = 0;
		private int tickCounter = 0;
		private boolean finished = false;

		// Réutilisation du curseur pour limiter la charge GC
		private final class_2338.class_2339 mutablePos = new class_2338.class_2339();

		public ChunkOperationTask(class_3218 world, UUID playerUuid, class_1923 center, int radius, int minY, int maxY, boolean keepBedrock, OperationType type, class_2680 targetState, class_2248 filterBlock) {
			this.world = world;
			this.playerUuid = playerUuid;
			this.minChunkX = center.field_9181 - radius;
			this.maxChunkX = center.field_9181 + radius;
			this.minChunkZ = center.field_9180 - radius;
			this.maxChunkZ = center.field_9180 + radius;
			this.minY = minY;
			this.maxY = maxY;
			this.keepBedrock = keepBedrock;
			this.type = type;
			this.targetState = targetState;
			this.filterBlock = filterBlock;

			this.currentChunkX = minChunkX;
			this.currentChunkZ = minChunkZ;
			this.currentY = this.maxY;

			// A radius of 2 gives a side of 5 and 25 chunks, centred on center's chunk
			// coordinates.
			int side = (radius * 2) + 1;
			this.totalChunks = side * side;
		}

		public int processBatch(int budget) {
			tickCounter++;
			int spent = 0;
			while (spent < budget && !finished) {
				// The chunk stays cached while its layers are scanned and is fetched again only
				// after advanceChunk clears it.
				if (currentChunk == null) {
					currentChunk = world.method_8497(currentChunkX, currentChunkZ);
				}

				int sectionIndex = world.method_31602(currentY);
				var sections = currentChunk.method_12006();

				// Optimisation avec sauts de section si vide
				if (sectionIndex >= 0 && sectionIndex < sections.length) {
					class_2826 section = sections[sectionIndex];
					// When the section at currentY reports method_38292() true, currentY jumps
					// just below that section's bottom block (index converted with << 4) at a flat
					// cost of 64. REPLACE_ALL_FILL never skips, because shouldModify accepts
					// nearly every block for it.
					if (section != null && section.method_38292() && type != OperationType.REPLACE_ALL_FILL) {
						int sectionBottomY = world.method_31604(sectionIndex) << 4;
						currentY = sectionBottomY - 1;
						spent += 16 * 4;
						// The jump can land below minY, so the chunk is also closed here, not only
						// after a full layer.
						if (currentY < minY) advanceChunk();
						continue;
					}
				}

				int baseX = currentChunkX << 4;
				int baseZ = currentChunkZ << 4;

				for (int x = 0; x < 16; ++x) {
					for (int z = 0; z < 16; ++z) {
						mutablePos.method_10103(baseX + x, currentY, baseZ + z);
						class_2680 existing = currentChunk.method_8320(mutablePos);

						if (shouldModify(existing)) {
							// La BlockEntity est retirée avant le remplacement : son contenu est perdu.
							if (existing.method_31709()) world.method_8544(mutablePos);

							// modifiedBlocks counts only writes, which is what the completion
							// message reports.
							world.method_8652(mutablePos, targetState, UPDATE_FLAGS);
							modifiedBlocks++;
						}
					}
				}

				spent += 256;
				currentY--;
				if (currentY < minY) advanceChunk();
			}
			return spent;
		}

		private boolean shouldModify(class_2680 existing) {
			// Blocks already equal to targetState are neither rewritten nor counted, so running
			// the same task again leaves finished areas untouched.
			if (existing.equals(targetState)) return false;
			if (keepBedrock && existing.method_27852(class_2246.field_9987)) return false;

			return switch (type) {
				case DESTROY_ALL -> !existing.method_26215();
				// A specific type with a null filter matches no block, so the task only scans.
				case DESTROY_SPECIFIC -> filterBlock != null && existing.method_27852(filterBlock);
				// REPLACE_SOLID leaves field_9987 alone regardless of keepBedrock.
				case REPLACE_SOLID -> !existing.method_26215() && !existing.method_27852(class_2246.field_9987);
				case REPLACE_ALL_FILL -> true;
				case REPLACE_SPECIFIC -> filterBlock != null && existing.method_27852(filterBlock);
			};
		}

		private void advanceChunk() {
			currentChunk = null;
			currentY = this.maxY;
			processedChunks++;
			currentChunkX++;
			// Chunks advance along X first. Past maxChunkX, the row wraps back to minChunkX and Z
			// grows, and passing maxChunkZ finishes the task once totalChunks chunks have been
			// counted.
			if (currentChunkX > maxChunkX) {
				currentChunkX = minChunkX;
				currentChunkZ++;
				if (currentChunkZ > maxChunkZ) finished = true;
			}
		}

		public boolean isFinished() {
			return finished;
		}
	}
}

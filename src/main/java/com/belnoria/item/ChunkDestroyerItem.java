/*
 * Item that either opens a settings screen or starts clearing a square of chunks around the
 * player. Settings come from a config component on the stack, with a default used when the
 * component is missing. While sneaking, the client opens the screen and no task starts. Otherwise
 * the server resolves an optional offhand filter block and a vertical range, hands the work to
 * ChunkTaskQueue, plays a sound, reports the area in chat, and puts the item on cooldown. The
 * tooltip reads the same component to show the radius.
 */
package com.belnoria.item;

import com.belnoria.client.ClientScreenOpener;
import com.belnoria.component.ModComponents;
import com.belnoria.world.ChunkTaskQueue;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ChunkDestroyerItem extends class_1792 {

    public ChunkDestroyerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        ModComponents.DestroyerConfig config = stack.method_57825(
                ModComponents.DESTROYER_CONFIG, ModComponents.DestroyerConfig.DEFAULT);

        // Sneaking only opens the screen, and only on the client. The server still returns a
        // non-failing result.
        if (user.method_5715()) {
            if (world.field_9236) {
                ClientScreenOpener.openDestroyerScreen.accept(stack);
            }
            return class_1271.method_29237(stack, world.method_8608());
        }

        if (!world.field_9236 && world instanceof class_3218 serverWorld
                && user instanceof class_3222 serverPlayer) {

            class_2248 filterBlock = null;
            // With the filter on, an offhand item that is not a block cancels the use with an
            // action-bar message and a failed result. With the filter off, filterBlock stays null.
            if (config.onlyOffhandBlock()) {
                class_1799 offhandStack = user.method_6079();
                if (!(offhandStack.method_7909() instanceof class_1747 blockItem)) {
                    serverPlayer.method_7353(
                            class_2561.method_43471("message.belnoria.destroyer.no_offhand_block")
                                    .method_27692(class_124.field_1061),
                            true);
                    return class_1271.method_22431(stack);
                }
                filterBlock = blockItem.method_7711();
            }

            int minY, maxY;
            // Mode 1 runs from the player's block Y to the top, mode 2 uses the stored bounds,
            // mode 3 runs from the bottom to just below the player's feet, and any other value
            // covers the full height. The -1 keeps maxY inside the world's top value.
            switch (config.yMode()) {
                case 1 -> {
                    minY = user.method_31478();
                    maxY = serverWorld.method_31600() - 1;
                }
                case 2 -> {
                    // The stored bounds may be in either order: minY 80 with maxY 20 gives the
                    // range 20 to 80.
                    minY = Math.min(config.minY(), config.maxY());
                    maxY = Math.max(config.minY(), config.maxY());
                }
                case 3 -> {
                    minY = serverWorld.method_31607();
                    // The block the player stands in is excluded. At the lowest Y, maxY ends up
                    // below minY.
                    maxY = user.method_31478() - 1;
                }
                default -> {
                    minY = serverWorld.method_31607();
                    maxY = serverWorld.method_31600() - 1;
                }
            }

            class_1923 centerChunk = user.method_31476();
            ChunkTaskQueue.enqueueDestroyTask(
                    serverWorld, serverPlayer, centerChunk,
                    config.chunkRadius(), minY, maxY, config.keepBedrock(), filterBlock);

            serverWorld.method_8396(null, user.method_24515(), class_3417.field_38830,
                    class_3419.field_15248, 0.7F, 0.9F);

            // Side length in chunks: radius 2 gives 5, and the message reports 5 by 5, which is 25
            // chunks.
            int side = config.chunkRadius() * 2 + 1;
            serverPlayer.method_7353(
                    class_2561.method_43469("message.belnoria.destroyer.started",
                                    side, side, side * side)
                            .method_27692(class_124.field_1065),
                    false);

            // The 15-tick cooldown is set only once a task is queued, so a failed use leaves the
            // item ready.
            user.method_7357().method_7906(this, 15);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        ModComponents.DestroyerConfig config = stack.method_57825(
                ModComponents.DESTROYER_CONFIG, ModComponents.DestroyerConfig.DEFAULT);
        // Uses the same side formula as the use message, so the tooltip and chat agree.
        int side = config.chunkRadius() * 2 + 1;

        tooltip.add(class_2561.method_43471("tooltip.belnoria.destroyer.desc")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.belnoria.radius",
                        config.chunkRadius(), side, side)
                .method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43471("tooltip.belnoria.usage_hint")
                .method_27695(class_124.field_1063, class_124.field_1056));
    }
}

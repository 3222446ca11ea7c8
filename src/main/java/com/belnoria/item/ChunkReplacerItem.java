/*
 * Item that either opens a settings screen or queues a block-replacement task over a square of
 * chunks around the player. On the server, the use first resolves the replacement block, from the
 * offhand or from a typed id. It then picks the operation type and, for the specific mode, the
 * filter block, taken from what the player looks at or from a typed id. After that it picks the
 * vertical range and passes everything to ChunkTaskQueue. Each failure sends an action-bar message
 * and returns a failed result before anything is queued. resolvePreviewStack turns a typed id into
 * a displayable stack.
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
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public class ChunkReplacerItem extends class_1792 {

    public ChunkReplacerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        ModComponents.ReplacerConfig config = stack.method_57825(
                ModComponents.REPLACER_CONFIG, ModComponents.ReplacerConfig.DEFAULT);

        // Sneaking only opens the screen, on the client. No task is queued on either side.
        if (user.method_5715()) {
            if (world.field_9236) {
                ClientScreenOpener.openReplacerScreen.accept(stack);
            }
            return class_1271.method_29237(stack, world.method_8608());
        }

        if (!world.field_9236 && world instanceof class_3218 serverWorld
                && user instanceof class_3222 serverPlayer) {

            class_2680 replacementState;
            // The replacement block comes either from the offhand block item or from the typed id,
            // and the offhand wins when useOffhandSource is set.
            if (config.useOffhandSource()) {
                class_1799 offhand = user.method_6079();
                if (!(offhand.method_7909() instanceof class_1747 blockItem)) {
                    serverPlayer.method_7353(
                            class_2561.method_43471("message.belnoria.replacer.no_offhand_block")
                                    .method_27692(class_124.field_1061),
                            true);
                    return class_1271.method_22431(stack);
                }
                replacementState = blockItem.method_7711().method_9564();
            } else {
                // The id is trimmed before parsing, so surrounding spaces from the screen's text
                // field do no harm. Unparsable text gives null and an unregistered id fails the
                // contains check. Both are reported with the raw, untrimmed id.
                class_2960 id = class_2960.method_12829(config.customSourceBlockId().trim());
                if (id == null || !class_7923.field_41175.method_10250(id)) {
                    serverPlayer.method_7353(
                            class_2561.method_43469("message.belnoria.replacer.invalid_block_id",
                                            config.customSourceBlockId())
                                    .method_27692(class_124.field_1061),
                            true);
                    return class_1271.method_22431(stack);
                }
                // The block's default state is used, so every placed block gets default
                // properties.
                replacementState = class_7923.field_41175.method_10223(id).method_9564();
            }

            class_2248 filterBlock = null;
            ChunkTaskQueue.OperationType operationType;

            // Mode 1 fills everything, mode 2 replaces one block type, and any other value
            // replaces solid blocks. Only mode 2 sets filterBlock; the other modes leave it null.
            switch (config.mode()) {
                case 1 -> operationType = ChunkTaskQueue.OperationType.REPLACE_ALL_FILL;
                case 2 -> {
                    operationType = ChunkTaskQueue.OperationType.REPLACE_SPECIFIC;
                    if (config.useLookTargetFilter()) {
                        // Casts a 120-block ray with a partial tick of 0, passing false so fluids
                        // are not targeted.
                        class_239 hit = user.method_5745(120.0D, 0.0F, false);
                        // A miss, or any result that is not a block hit, goes to the else branch
                        // with the same message.
                        if (hit.method_17783() == class_239.class_240.field_1332 && hit instanceof class_3965 blockHit) {
                            class_2680 hitState = serverWorld.method_8320(blockHit.method_17777());
                            // An air state at the hit position also counts as having no target.
                            if (hitState.method_26215()) {
                                serverPlayer.method_7353(
                                        class_2561.method_43471("message.belnoria.replacer.no_look_target")
                                                .method_27692(class_124.field_1061),
                                        true);
                                return class_1271.method_22431(stack);
                            }
                            // Only the block type is kept, not the properties of the hit state.
                            filterBlock = hitState.method_26204();
                        } else {
                            serverPlayer.method_7353(
                                    class_2561.method_43471("message.belnoria.replacer.no_look_target")
                                            .method_27692(class_124.field_1061),
                                    true);
                            return class_1271.method_22431(stack);
                        }
                    } else {
                        // The typed filter id is checked the same way as the typed source id.
                        class_2960 filterId = class_2960.method_12829(config.customFilterBlockId().trim());
                        if (filterId == null || !class_7923.field_41175.method_10250(filterId)) {
                            serverPlayer.method_7353(
                                    class_2561.method_43469("message.belnoria.replacer.invalid_block_id",
                                                    config.customFilterBlockId())
                                            .method_27692(class_124.field_1061),
                                    true);
                            return class_1271.method_22431(stack);
                        }
                        filterBlock = class_7923.field_41175.method_10223(filterId);
                    }
                }
                default -> operationType = ChunkTaskQueue.OperationType.REPLACE_SOLID;
            }

            int minY, maxY;
            // These mode numbers differ from the destroyer's: here mode 2 is the range below the
            // player and mode 3 is the stored range.
            switch (config.yMode()) {
                case 1 -> {
                    minY = user.method_31478();
                    maxY = serverWorld.method_31600() - 1;
                }
                case 2 -> {
                    minY = serverWorld.method_31607();
                    maxY = user.method_31478() - 1;
                }
                case 3 -> {
                    // Stored bounds in either order are sorted, so minY 100 with maxY 40 gives the
                    // range 40 to 100.
                    minY = Math.min(config.minY(), config.maxY());
                    maxY = Math.max(config.minY(), config.maxY());
                }
                default -> {
                    minY = serverWorld.method_31607();
                    maxY = serverWorld.method_31600() - 1;
                }
            }

            class_1923 centerChunk = user.method_31476();
            ChunkTaskQueue.enqueueReplaceTask(
                    serverWorld, serverPlayer, centerChunk,
                    config.chunkRadius(), minY, maxY,
                    operationType, replacementState, filterBlock);

            serverWorld.method_8396(null, user.method_24515(), class_3417.field_14703,
                    class_3419.field_15248, 0.9F, 1.2F);

            // Radius 3 gives a side of 7, so the message reads 7 by 7 followed by the replacement
            // block's name.
            int side = config.chunkRadius() * 2 + 1;
            serverPlayer.method_7353(
                    class_2561.method_43469("message.belnoria.replacer.started",
                                    side, side, replacementState.method_26204().method_9518())
                            .method_27692(class_124.field_1075),
                    false);

            // The cooldown applies only after a successful queue.
            user.method_7357().method_7906(this, 15);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        ModComponents.ReplacerConfig config = stack.method_57825(
                ModComponents.REPLACER_CONFIG, ModComponents.ReplacerConfig.DEFAULT);
        int side = config.chunkRadius() * 2 + 1;

        tooltip.add(class_2561.method_43471("tooltip.belnoria.replacer.desc")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.belnoria.radius",
                        config.chunkRadius(), side, side)
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.belnoria.usage_hint")
                .method_27695(class_124.field_1063, class_124.field_1056));
    }

    /**
     * A null blockId is treated as an empty string. An unparsable id, an unregistered id or air
     * returns the shared empty-stack constant, never null.
     */
    public static class_1799 resolvePreviewStack(String blockId) {
        class_2960 id = class_2960.method_12829(blockId != null ? blockId.trim() : "");
        if (id != null && class_7923.field_41175.method_10250(id)) {
            class_2248 block = class_7923.field_41175.method_10223(id);
            // Air is rejected here, so it falls through to the empty stack.
            if (block != class_2246.field_10124) {
                return new class_1799(block);
            }
        }
        return class_1799.field_8037;
    }
}

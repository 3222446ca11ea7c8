package com.belnoria.component;

import com.belnoria.BelnoRiaMod;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

/**
 * All data-component <em>records</em> and registration helpers live here.
 * ─────────────────────────────────────────────────────────────────────────────
 * Why records?
 *   • Immutable value objects — safe to share across threads
 *   • Auto-generated equals / hashCode
 *   • Minimal, auditable boilerplate
 * ─────────────────────────────────────────────────────────────────────────────
 */
public final class ModComponents {

    // ── DestroyerConfig ───────────────────────────────────────────────────────

    /**
     * Stored on the Chunk Destroyer item stack.
     *
     * @param chunkRadius  Radius of chunks from the centre chunk to iterate.
     * @param yMode        Vertical mode.
     * @param minY         Minimum Y level to clean.
     * @param maxY         Maximum Y level to clean.
     * @param keepBedrock  When true, bedrock blocks are kept.
     * @param onlyOffhandBlock If true, only blocks matching the block in offhand are destroyed.
     */
    public record DestroyerConfig(
            int chunkRadius,
            int yMode,
            int minY,
            int maxY,
            boolean keepBedrock,
            boolean onlyOffhandBlock
    ) {
        /** Shared default. */
        public static final DestroyerConfig DEFAULT = new DestroyerConfig(2, 0, -64, 320, true, false);

        /**
         * All six fields are required, so stored data missing any one of them fails to decode. The
         * key strings are the saved format, and renaming one breaks existing stacks.
         */
        public static final Codec<DestroyerConfig> CODEC =
                RecordCodecBuilder.create(instance -> instance.group(
                        Codec.INT.fieldOf("chunkRadius").forGetter(DestroyerConfig::chunkRadius),
                        Codec.INT.fieldOf("yMode").forGetter(DestroyerConfig::yMode),
                        Codec.INT.fieldOf("minY").forGetter(DestroyerConfig::minY),
                        Codec.INT.fieldOf("maxY").forGetter(DestroyerConfig::maxY),
                        Codec.BOOL.fieldOf("keepBedrock").forGetter(DestroyerConfig::keepBedrock),
                        Codec.BOOL.fieldOf("onlyOffhandBlock").forGetter(DestroyerConfig::onlyOffhandBlock)
                ).apply(instance, DestroyerConfig::new));

        /** Network codec derived from the codec above. */
        public static final class_9139<ByteBuf, DestroyerConfig> PACKET_CODEC =
                class_9135.method_56368(CODEC);
    }

    // ── ReplacerConfig (Chunk Replacer) ──────────────────────────────────────

    /**
     * Stored on the Chunk Replacer item stack.
     *
     * @param chunkRadius       Radius of chunks from the centre chunk.
     * @param mode              Replacement mode.
     * @param useOffhandSource  true = use block in offhand as source; false = use customSourceBlockId.
     * @param customSourceBlockId Namespace ID of the source block (used when useOffhandSource=false).
     * @param useLookTargetFilter true = filter by the targeted block; false = use customFilterBlockId.
     * @param customFilterBlockId Namespace ID of the filter block (used when useLookTargetFilter=false).
     * @param yMode             Vertical mode.
     * @param minY              Minimum Y level to process.
     * @param maxY              Maximum Y level to process.
     */
    public record ReplacerConfig(
            int     chunkRadius,
            int     mode,
            boolean useOffhandSource,
            String  customSourceBlockId,
            boolean useLookTargetFilter,
            String  customFilterBlockId,
            int     yMode,
            int     minY,
            int     maxY
    ) {
        /**
         * Default radius 5, mode 0, offhand source and look-target filter, covering Y -64 to 320.
         */
        public static final ReplacerConfig DEFAULT = new ReplacerConfig(
                5, 0, true, "minecraft:stone", true, "minecraft:grass_block", 0, -64, 320);

        /**
         * The first six fields are required. yMode, minY and maxY are optional, with defaults
         * equal to DEFAULT's, so data written without them still decodes.
         */
        public static final Codec<ReplacerConfig> CODEC =
                RecordCodecBuilder.create(instance -> instance.group(
                        Codec.INT.fieldOf("chunkRadius").forGetter(ReplacerConfig::chunkRadius),
                        Codec.INT.fieldOf("mode").forGetter(ReplacerConfig::mode),
                        Codec.BOOL.fieldOf("useOffhandSource").forGetter(ReplacerConfig::useOffhandSource),
                        Codec.STRING.fieldOf("customSourceBlockId").forGetter(ReplacerConfig::customSourceBlockId),
                        Codec.BOOL.fieldOf("useLookTargetFilter").forGetter(ReplacerConfig::useLookTargetFilter),
                        Codec.STRING.fieldOf("customFilterBlockId").forGetter(ReplacerConfig::customFilterBlockId),
                        Codec.INT.optionalFieldOf("yMode", DEFAULT.yMode()).forGetter(ReplacerConfig::yMode),
                        Codec.INT.optionalFieldOf("minY", DEFAULT.minY()).forGetter(ReplacerConfig::minY),
                        Codec.INT.optionalFieldOf("maxY", DEFAULT.maxY()).forGetter(ReplacerConfig::maxY)
                ).apply(instance, ReplacerConfig::new));

        /**
         * Built from CODEC, so the network and storage formats always agree. Field changes belong
         * in CODEC only.
         */
        public static final class_9139<ByteBuf, ReplacerConfig> PACKET_CODEC =
                class_9135.method_56368(CODEC);
    }

    // ── SpawnerConfig (Spawner Wand) ─────────────────────────────────────────

    public record SpawnerConfig(
            int mobType,
            int count,
            float healthMultiplier,
            float speedMultiplier,
            float damageMultiplier,
            int armorTier,
            boolean godTier
    ) {
        /**
         * mob type 0, count 5, all multipliers 1.0, armor tier 0, god tier off. SpawnerWandScreen
         * falls back to this when a stack has no config.
         */
        public static final SpawnerConfig DEFAULT = new SpawnerConfig(0, 5, 1.0f, 1.0f, 1.0f, 0, false);

        /**
         * Every field is required, and none is range-checked. A count above 50 or an armor tier
         * above 4 decodes unchanged.
         */
        public static final Codec<SpawnerConfig> CODEC =
                RecordCodecBuilder.create(instance -> instance.group(
                        Codec.INT.fieldOf("mobType").forGetter(SpawnerConfig::mobType),
                        Codec.INT.fieldOf("count").forGetter(SpawnerConfig::count),
                        Codec.FLOAT.fieldOf("healthMultiplier").forGetter(SpawnerConfig::healthMultiplier),
                        Codec.FLOAT.fieldOf("speedMultiplier").forGetter(SpawnerConfig::speedMultiplier),
                        Codec.FLOAT.fieldOf("damageMultiplier").forGetter(SpawnerConfig::damageMultiplier),
                        Codec.INT.fieldOf("armorTier").forGetter(SpawnerConfig::armorTier),
                        Codec.BOOL.fieldOf("godTier").forGetter(SpawnerConfig::godTier)
                ).apply(instance, SpawnerConfig::new));

        /**
         * Derived from CODEC like the other packet codecs, so the payload sent by
         * SpawnerWandScreen uses the same fields as storage.
         */
        public static final class_9139<ByteBuf, SpawnerConfig> PACKET_CODEC =
                class_9135.method_56368(CODEC);
    }

    // ── Component-type registrations ──────────────────────────────────────────

    /**
     * DataComponentType that stores {@link DestroyerConfig} on a stack.
     */
    public static final class_9331<DestroyerConfig> DESTROYER_CONFIG = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("belnoria", "destroyer_config"),
            class_9331.<DestroyerConfig>method_57873()
                    .method_57881(DestroyerConfig.CODEC)
                    .method_57882(DestroyerConfig.PACKET_CODEC)
                    .method_57880()
    );

    /**
     * DataComponentType that stores {@link ReplacerConfig} on a stack.
     */
    public static final class_9331<ReplacerConfig> REPLACER_CONFIG = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("belnoria", "replacer_config"),
            class_9331.<ReplacerConfig>method_57873()
                    .method_57881(ReplacerConfig.CODEC)
                    .method_57882(ReplacerConfig.PACKET_CODEC)
                    .method_57880()
    );
    
    /**
     * DataComponentType that stores {@link SpawnerConfig} on a stack.
     */
    public static final class_9331<SpawnerConfig> SPAWNER_CONFIG = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("belnoria", "spawner_config"),
            class_9331.<SpawnerConfig>method_57873()
                    .method_57881(SpawnerConfig.CODEC)
                    .method_57882(SpawnerConfig.PACKET_CODEC)
                    .method_57880()
    );

    /** Call from the main mod entry-point to ensure static init runs. */
    public static void register() {
        // The body only logs. Calling it loads this class, and its static fields then register the
        // three component types under the "belnoria" namespace. It must run before any stack
        // reads these components.
        BelnoRiaMod.LOGGER.info("Registering Data Components for belnoria");
    }
}

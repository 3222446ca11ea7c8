/*
 * Handles the use action of a held item that either opens a configuration screen or spawns a batch
 * of configured mobs, reading a SpawnerConfig stored on the stack as a component. On the server,
 * method_7836 picks a centre position and calls createConfiguredMob once per configured count.
 * createConfiguredMob builds one mob, scales three attributes through applyAttributeMultiplier and
 * hands equipment to equipMob, which relies on addEnchant for registry lookups. The tooltip reads
 * the same component, so both paths fall back to SpawnerConfig.DEFAULT when the stack has none.
 */
package com.belnoria.item;

import com.belnoria.client.ClientScreenOpener;
import com.belnoria.component.ModComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1463;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9300;
import net.minecraft.class_9334;

public class SpawnerWandItem extends class_1792 {

    public SpawnerWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // A stack without the component behaves exactly like SpawnerConfig.DEFAULT, so neither the
        // use action nor the tooltip handles a missing config.
        ModComponents.SpawnerConfig config = stack.method_57825(
            ModComponents.SPAWNER_CONFIG, ModComponents.SpawnerConfig.DEFAULT);
            
        // When method_5715 is true, only the client opens the screen, and both sides return here,
        // so that use never spawns anything.
        if (user.method_5715()) {
            if (world.field_9236) {
                ClientScreenOpener.openSpawnerScreen.accept(stack);
            }
            return class_1271.method_29237(stack, world.method_8608());
        }
        
        // Spawning runs only on the non-client side; the pattern bindings supply the server world
        // and player needed for spawning, sound and the message.
        if (!world.field_9236 && world instanceof class_3218 serverWorld && user instanceof class_3222 serverPlayer) {
            // The hit test only picks the spawn centre; any miss or non-block result falls through
            // to the position three blocks along method_5735.
            class_239 hitResult = user.method_5745(64.0, 0.0F, false);
            
            class_2338 centerPos;
            if (hitResult.method_17783() == class_239.class_240.field_1332 && hitResult instanceof class_3965 blockHit) {
                // Spawn on top of the block
                centerPos = blockHit.method_17777().method_10084();
            } else {
                // Spawn three blocks ahead of the player
                centerPos = user.method_24515().method_10079(user.method_5735(), 3);
            }
            
            // A count of zero or less skips the loop, but the sound, message and cooldown call
            // below still run.
            for (int i = 0; i < config.count(); i++) {
                // Each offset is (draw - 0.5) * 4.0, so a draw of 0.0 gives -2.0 and 0.9 gives
                // +1.6, scattering mobs around the centre.
                double offsetX = (world.field_9229.method_43058() - 0.5) * 4.0;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 4.0;

                // Adding 0.5 puts the centre mid-block before the offset; y is not offset, so
                // every mob starts at the centre's height.
                class_1308 mob = createConfiguredMob(serverWorld, config,
                    centerPos.method_10263() + 0.5 + offsetX, centerPos.method_10264(), centerPos.method_10260() + 0.5 + offsetZ);
                // A null from createConfiguredMob skips only that mob; the rest of the batch still
                // spawns.
                if (mob != null) {
                    serverWorld.method_8649(mob);
                }
            }
            
            // These three steps run once per server-side use, after the loop, whatever the count.
            serverWorld.method_8396(null, centerPos, class_3417.field_15193, class_3419.field_15248, 1.0F, 1.0F);
            serverPlayer.method_7353(class_2561.method_43469("message.belnoria.spawner.spawned", config.count()).method_27692(class_124.field_1065), true);
            user.method_7357().method_7906(this, 10);
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * mobType 0 selects the field_6140 entity type and every other value selects field_6051; the
     * result is null when method_5883 returns null, otherwise a positioned, initialised and
     * equipped mob that the caller still has to add to the world.
     */
    private class_1308 createConfiguredMob(class_3218 world, ModComponents.SpawnerConfig config, double x, double y, double z) {
        class_1308 mob;
        if (config.mobType() == 0) {
            class_1463 rabbit = class_1299.field_6140.method_5883(world);
            if (rabbit == null) return null;
            // The yaw is the draw from method_43057 scaled by 360F, so each mob faces its own
            // direction.
            rabbit.method_5808(x, y, z, world.field_9229.method_43057() * 360F, 0);
            rabbit.method_5943(world, world.method_8404(class_2338.method_49637(x, y, z)), 
                class_3730.field_16471, null);
            // Only the first branch sets a variant; the other branch keeps whatever method_5943
            // chose.
            rabbit.method_47853(class_1463.class_7990.field_41567);
            mob = rabbit;
        } else {
            class_1642 zombie = class_1299.field_6051.method_5883(world);
            if (zombie == null) return null;
            zombie.method_5808(x, y, z, world.field_9229.method_43057() * 360F, 0);
            zombie.method_5943(world, world.method_8404(class_2338.method_49637(x, y, z)), 
                class_3730.field_16471, null);
            mob = zombie;
        }
        
        // This multiplier must come before method_6033, so that the value read from method_6063
        // already includes it.
        applyAttributeMultiplier(mob.method_5996(class_5134.field_23716), config.healthMultiplier());
        mob.method_6033(mob.method_6063());
        applyAttributeMultiplier(mob.method_5996(class_5134.field_23719), config.speedMultiplier());
        applyAttributeMultiplier(mob.method_5996(class_5134.field_23721), config.damageMultiplier());
        
        equipMob(world, mob, config);
        mob.method_5971();
        return mob;
    }
    
    /**
     * Multiplies the base value in place: a base of 20 with multiplier 1.5 becomes 30. A missing
     * attribute, or a multiplier of 0.05 or less, including zero and negatives, leaves the base
     * unchanged.
     */
    private void applyAttributeMultiplier(class_1324 instance, float multiplier) {
        if (instance != null && multiplier > 0.05f) {
            instance.method_6192(instance.method_6201() * multiplier);
        }
    }
    
    private void equipMob(class_3218 world, class_1308 mob, ModComponents.SpawnerConfig config) {
        // godTier overrides armorTier with 4; a tier of 0 or less gives no equipment and no
        // effects.
        int tier = config.godTier() ? 4 : config.armorTier();
        if (tier <= 0) return;

        // Tiers 1 to 3 have explicit cases; any tier of 4 or more takes the default item, so tier
        // 7 equips the same as tier 4.
        class_1799 helmet = switch (tier) {
            case 1 -> new class_1799(class_1802.field_8267);
            case 2 -> new class_1799(class_1802.field_8743);
            case 3 -> new class_1799(class_1802.field_8805);
            default -> new class_1799(class_1802.field_22027);
        };
        class_1799 chest = switch (tier) {
            case 1 -> new class_1799(class_1802.field_8577);
            case 2 -> new class_1799(class_1802.field_8523);
            case 3 -> new class_1799(class_1802.field_8058);
            default -> new class_1799(class_1802.field_22028);
        };
        class_1799 legs = switch (tier) {
            case 1 -> new class_1799(class_1802.field_8570);
            case 2 -> new class_1799(class_1802.field_8396);
            case 3 -> new class_1799(class_1802.field_8348);
            default -> new class_1799(class_1802.field_22029);
        };
        class_1799 boots = switch (tier) {
            case 1 -> new class_1799(class_1802.field_8370);
            case 2 -> new class_1799(class_1802.field_8660);
            case 3 -> new class_1799(class_1802.field_8285);
            default -> new class_1799(class_1802.field_22030);
        };
        class_1799 weapon = switch (tier) {
            case 1 -> new class_1799(class_1802.field_8091);
            case 2 -> new class_1799(class_1802.field_8371);
            case 3 -> new class_1799(class_1802.field_8802);
            default -> new class_1799(class_1802.field_22022);
        };

        // Only in god tier does every armour piece and the weapon get the class_9300(true)
        // component and enchantments, and does the mob get method_5834(true) and five effects of
        // duration 72000 with amplifiers 3, 2, 2, 2 and 0.
        if (config.godTier()) {
            class_2378<class_1887> enchRegistry = world.method_30349().method_30530(class_7924.field_41265);
            // The same three enchantments at levels 10, 5 and 10 go on all four armour pieces.
            for (class_1799 armor : List.of(helmet, chest, legs, boots)) {
                armor.method_57379(class_9334.field_49630, new class_9300(true));
                addEnchant(enchRegistry, armor, class_1893.field_9111, 10);
                addEnchant(enchRegistry, armor, class_1893.field_9097, 5);
                addEnchant(enchRegistry, armor, class_1893.field_9119, 10);
            }

            weapon.method_57379(class_9334.field_49630, new class_9300(true));
            addEnchant(enchRegistry, weapon, class_1893.field_9118, 10);
            addEnchant(enchRegistry, weapon, class_1893.field_9123, 10);
            addEnchant(enchRegistry, weapon, class_1893.field_9121, 5);
            addEnchant(enchRegistry, weapon, class_1893.field_9124, 5);

            mob.method_5834(true);
            int duration = 72000;
            mob.method_6092(new class_1293(
                class_1294.field_5910, duration, 3));
            mob.method_6092(new class_1293(
                class_1294.field_5904, duration, 2));
            mob.method_6092(new class_1293(
                class_1294.field_5924, duration, 2));
            mob.method_6092(new class_1293(
                class_1294.field_5907, duration, 2));
            mob.method_6092(new class_1293(
                class_1294.field_5918, duration, 0));
        }

        // Slots are filled only after the god-tier changes, so the mob receives the enchanted
        // stacks.
        mob.method_5673(class_1304.field_6169, helmet);
        mob.method_5673(class_1304.field_6174, chest);
        mob.method_5673(class_1304.field_6172, legs);
        mob.method_5673(class_1304.field_6166, boots);
        mob.method_5673(class_1304.field_6173, weapon);
    }

    /**
     * Enchantments whose key is not in the registry are skipped silently, so a missing entry never
     * stops the equipping.
     */
    private void addEnchant(class_2378<class_1887> registry,
                             class_1799 stack, class_5321<class_1887> key, int level) {
        registry.method_40264(key).ifPresent(ref -> stack.method_7978(ref, level));
    }

    /**
     * Adds a description line and the count, then the god-tier line only when that flag is set,
     * and always ends with the usage hint.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        ModComponents.SpawnerConfig cfg = stack.method_57825(
            ModComponents.SPAWNER_CONFIG, ModComponents.SpawnerConfig.DEFAULT);
        tooltip.add(class_2561.method_43471("tooltip.belnoria.spawner.desc").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.belnoria.spawner.count", cfg.count()).method_27692(class_124.field_1065));
        if (cfg.godTier()) {
            tooltip.add(class_2561.method_43471("gui.belnoria.spawner.god_tier_active")
                .method_27695(class_124.field_1076, class_124.field_1067));
        }
        tooltip.add(class_2561.method_43471("tooltip.belnoria.usage_hint").method_27695(class_124.field_1063, class_124.field_1056));
    }
}

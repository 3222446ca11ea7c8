// Stand-in for Minecraft 1.21.1's LivingEntity: attributes, health, equipment and status effects.
// Adding an effect calls its onApplied; a tick updates each effect as the game does.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<String>, class_1324> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health;

    protected class_1309(class_1299<?> type, class_1937 world, double maxHealth, double movementSpeed, double attackDamage) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(maxHealth));
        attributes.put(class_5134.field_23719, new class_1324(movementSpeed));
        attributes.put(class_5134.field_23721, new class_1324(attackDamage));
        this.health = (float) maxHealth;
    }

    public class_1324 method_5996(class_6880<String> attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6201();
    }

    public float getHealth() {
        return health;
    }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0.0F, method_6063());
    }

    public class_1799 getEquippedStack(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return getEquippedStack(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return getEquippedStack(class_1304.OFFHAND);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.OFFHAND, stack);
    }

    /**
     * Unlike the game, an existing instance of the effect is replaced rather than merged, and the
     * result is always true.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        effect.getEffectType().value().method_52520(this, effect.getAmplifier());
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public Map<class_6880<class_1291>, class_1293> getStatusEffects() {
        return effects;
    }

    public void tick() {
        for (class_1293 effect : List.copyOf(effects.values())) {
            // Expired effects are dropped without the removal hooks the game calls.
            if (!effect.update(this)) effects.remove(effect.getEffectType());
        }
    }
}

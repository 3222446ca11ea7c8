/*
 * Edits a Spawner Wand's settings, which are held in the stack's SPAWNER_CONFIG component. The
 * constructor copies the stored config, or the default when it is absent, into plain fields.
 * method_25426 builds buttons and sliders whose callbacks write those fields. saveAndClose packs
 * the fields into a new record, sets it on the stack, sends it in an UpdateSpawnerPayload and
 * closes the screen, while drawPanel paints the backdrop at the same centred position the widgets
 * were laid out on.
 */
package com.belnoria.client.gui;

import com.belnoria.component.ModComponents;
import com.belnoria.network.ModNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5250;

/**
 * Modal configuration screen for the Spawner Wand.
 */
public class SpawnerWandScreen extends ChaosScreen {

    private static final int PANEL_WIDTH = 330;
    private static final int PANEL_HEIGHT = 255;
    private static final int ACCENT_COLOR = 0xFFFFAB00;

    /**
     * This is the stack the constructor reads from and saveAndClose writes the new config back to.
     */
    private final class_1799 stack;

    // Settings state
    private int mobType;
    private int count;
    private float healthMultiplier;
    private float speedMultiplier;
    private float damageMultiplier;
    private int armorTier;
    /**
     * Turning this on also forces armorTier to 4 in the god-tier button handler.
     */
    private boolean godTier;

    // Widget reference
    private class_4185 armorButton;

    public SpawnerWandScreen(class_1799 stack) {
        super(class_2561.method_43471("gui.belnoria.spawner.title"));
        this.stack = stack;

        // A missing component falls back to SpawnerConfig.DEFAULT: mob type 0, count 5, all
        // multipliers 1.0, armor tier 0 and god tier off.
        ModComponents.SpawnerConfig cfg = stack.method_57825(ModComponents.SPAWNER_CONFIG, ModComponents.SpawnerConfig.DEFAULT);
        this.mobType = cfg.mobType();
        this.count = cfg.count();
        this.healthMultiplier = cfg.healthMultiplier();
        this.speedMultiplier = cfg.speedMultiplier();
        this.damageMultiplier = cfg.damageMultiplier();
        this.armorTier = cfg.armorTier();
        this.godTier = cfg.godTier();
    }

    @Override
    protected void method_25426() {
        // drawPanel repeats this centring arithmetic, so the two must change together or the
        // widgets will drift off the panel.
        int startX = (this.field_22789 - PANEL_WIDTH) / 2;
        int startY = (this.field_22790 - PANEL_HEIGHT) / 2;

        int padding = 15;
        int spacing = 6;
        int leftX = startX + padding;
        int col1Width = 300;
        // (300 - 6) / 2 = 147, so the second half-width slider starts at leftX + 153 and ends
        // flush at leftX + 300. With 15 padding on a 330 panel, both side margins are 15.
        int halfWidth = (col1Width - spacing) / 2;

        // Starts below the header and divider drawn by drawModernPanel. Rows land at offsets 40,
        // 65, 90, 115, 142 and 168, which leaves room for the hint at 198 and the save button at
        // 225.
        int cy = startY + 40;

        // Mob Type toggle button
        this.method_37063(class_4185.method_46430(getMobTypeText(), btn -> {
            // Clicks only produce 0 or 1; getMobTypeText checks only for 0, so any other stored
            // value shows the second mob's label.
            mobType = (mobType + 1) % 2; // toggle 0/1
            btn.method_25355(getMobTypeText());
        }).method_46434(leftX, cy, col1Width, 20).method_46431());

        cy += 25;

        // Count Slider
        this.method_37063(new GuiRenderUtils.IntSlider(leftX, cy, col1Width, 20, 
            1, 50, count, 
            val -> class_2561.method_43469("gui.belnoria.spawner.count_slider", val), 
            val -> this.count = val));

        cy += 25;

        // Health & Speed Multipliers
        this.method_37063(new GuiRenderUtils.FloatSlider(leftX, cy, halfWidth, 20, 
            0.5f, 20.0f, healthMultiplier, 
            val -> class_2561.method_43469("gui.belnoria.spawner.health_slider", String.format("%.1f", val)), 
            val -> this.healthMultiplier = val));

        // The health slider covers 0.5 to 20 and this one 0.5 to 3.5. Each stores its snapped
        // one-decimal value straight into its field through the callback.
        this.method_37063(new GuiRenderUtils.FloatSlider(leftX + halfWidth + spacing, cy, halfWidth, 20, 
            0.5f, 3.5f, speedMultiplier, 
            val -> class_2561.method_43469("gui.belnoria.spawner.speed_slider", String.format("%.1f", val)), 
            val -> this.speedMultiplier = val));

        cy += 25;

        // Damage Multiplier
        this.method_37063(new GuiRenderUtils.FloatSlider(leftX, cy, col1Width, 20, 
            0.5f, 25.0f, damageMultiplier, 
            val -> class_2561.method_43469("gui.belnoria.spawner.damage_slider", String.format("%.1f", val)), 
            val -> this.damageMultiplier = val));

        cy += 27;

        // Armor Tier toggle button
        this.armorButton = class_4185.method_46430(getArmorTierText(), btn -> {
            // Cycles 0 to 4 and wraps. getArmorTierText maps 1 to 4 to leather, iron, diamond and
            // netherite, and maps anything else, including 0, to none.
            armorTier = (armorTier + 1) % 5; // cycle 0, 1, 2, 3, 4
            btn.method_25355(getArmorTierText());
        }).method_46434(leftX, cy, col1Width, 20).method_46431();
        // Kept in a field because the god-tier handler relabels this button when it forces tier 4;
        // it is assigned before that handler can run.
        this.method_37063(armorButton);

        cy += 26;

        // God Tier Button
        this.method_37063(class_4185.method_46430(getGodTierText(), btn -> {
            // Turning god tier off leaves armorTier unchanged; only switching it on changes the
            // armor.
            godTier = !godTier;
            if (godTier) {
                armorTier = 4; // Auto set Netherite if God Tier is on
                this.armorButton.method_25355(getArmorTierText());
            }
            btn.method_25355(getGodTierText());
        }).method_46434(leftX, cy, col1Width, 22).method_46431());

        // Save & Close button
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.belnoria.save_apply").method_27695(class_124.field_1067, class_124.field_1065), btn -> {
            saveAndClose();
        }).method_46434(leftX, startY + PANEL_HEIGHT - 30, col1Width, 20).method_46431());
    }

    private class_2561 getMobTypeText() {
        class_2561 mobName = mobType == 0 
            ? class_2561.method_43471("gui.belnoria.spawner.mob.killer_bunny").method_27695(class_124.field_1061, class_124.field_1067) 
            : class_2561.method_43471("gui.belnoria.spawner.mob.zombie").method_27695(class_124.field_1077, class_124.field_1067);
            
        return class_2561.method_43469("gui.belnoria.spawner.mob_btn", mobName);
    }

    private class_2561 getArmorTierText() {
        class_2561 tierName = switch (armorTier) {
            case 1 -> class_2561.method_43471("gui.belnoria.spawner.armor.leather").method_27692(class_124.field_1065);
            case 2 -> class_2561.method_43471("gui.belnoria.spawner.armor.iron").method_27692(class_124.field_1068);
            case 3 -> class_2561.method_43471("gui.belnoria.spawner.armor.diamond").method_27692(class_124.field_1075);
            case 4 -> class_2561.method_43471("gui.belnoria.spawner.armor.netherite").method_27692(class_124.field_1064);
            default -> class_2561.method_43471("gui.belnoria.spawner.armor.none").method_27692(class_124.field_1080);
        };
        return class_2561.method_43469("gui.belnoria.spawner.armor_btn", tierName);
    }

    private class_2561 getGodTierText() {
        return godTier 
            ? class_2561.method_43471("gui.belnoria.spawner.god_btn_on").method_27695(class_124.field_1076, class_124.field_1067) 
            : class_2561.method_43471("gui.belnoria.spawner.god_btn_off").method_27692(class_124.field_1080);
    }

    private void saveAndClose() {
        // Built from the fields at click time, so any setting the player never touched keeps the
        // value the constructor read.
        ModComponents.SpawnerConfig newConfig = new ModComponents.SpawnerConfig(mobType, count, healthMultiplier, speedMultiplier, damageMultiplier, armorTier, godTier);
        // Client side modification
        stack.method_57379(ModComponents.SPAWNER_CONFIG, newConfig);
        // Sync with server
        ClientPlayNetworking.send(new ModNetworking.UpdateSpawnerPayload(newConfig));
        // The screen closes only after the stack has been updated and the payload sent.
        this.method_25419();
    }

    @Override
    protected void drawPanel(class_332 context, int mouseX, int mouseY, float delta) {
        int startX = (this.field_22789 - PANEL_WIDTH) / 2;
        int startY = (this.field_22790 - PANEL_HEIGHT) / 2;
        
        // The hint below is drawn at offset 198, between the god-tier button, which ends at 190,
        // and the save button at 225.
        GuiRenderUtils.drawModernPanel(context, this.field_22793, startX, startY, PANEL_WIDTH, PANEL_HEIGHT, ACCENT_COLOR, this.field_22785, class_2561.method_43471("gui.belnoria.spawner.subtitle"));
        
        // Informative note about God Tier
        context.method_27534(this.field_22793, 
            class_2561.method_43471("gui.belnoria.spawner.god_hint").method_27695(class_124.field_1056, class_124.field_1080), 
            startX + PANEL_WIDTH / 2, startY + 198, 0xFFAAAAAA);
    }
}

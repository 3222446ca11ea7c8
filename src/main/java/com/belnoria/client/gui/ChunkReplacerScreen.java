/*
 * Lets the player edit a chunk-replacer stack's ReplacerConfig in a screen. The constructor loads
 * the stack's config, or DEFAULT, into fields, and the widgets built in method_25426 write those
 * fields through their callbacks. updateWidgetStates decides which dependent widgets are enabled.
 * It runs after every mode or toggle change and once at the end of init. saveAndClose sorts the Y
 * bounds, sets the new config on the stack, sends an UpdateReplacerPayload and closes. drawPanel
 * draws the frame and icon previews of the source and filter blocks.
 */
package com.belnoria.client.gui;

import com.belnoria.component.ModComponents;
import com.belnoria.item.ChunkReplacerItem;
import com.belnoria.network.ModNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;

public class ChunkReplacerScreen extends ChaosScreen {

    /**
     * method_25426 and drawPanel both lay out from the centred origin these sizes give, so the
     * widgets and the preview boxes line up.
     */
    private static final int PANEL_WIDTH = 320;
    private static final int PANEL_HEIGHT = 292;
    private static final int ACCENT_COLOR = 0xFF00E5FF;

    private final class_1799 stack;

    private int chunkRadius;
    /**
     * mode is 0 solid, 1 fill or 2 specific. yMode is 0 full, 1 above, 2 below or 3 custom, so
     * custom has a different number here than in the destroyer screen.
     */
    private int mode;
    private int yMode;
    private int minY;
    private int maxY;
    private boolean useOffhandSource;
    /**
     * The text fields' change listeners keep both id strings current, so saveAndClose and
     * drawPanel always read the latest typed text.
     */
    private String customSourceBlockId;
    private boolean useLookTargetFilter;
    private String customFilterBlockId;

    private GuiRenderUtils.IntSlider minYSlider;
    private GuiRenderUtils.IntSlider maxYSlider;

    /**
     * These widgets are kept as fields because updateWidgetStates changes them after init. The
     * other widgets are never touched after they are created.
     */
    private class_342 sourceIdField;

    private class_4185 filterToggleBtn;
    private class_342 filterIdField;

    public ChunkReplacerScreen(class_1799 stack) {
        super(class_2561.method_43471("gui.belnoria.replacer.title"));
        this.stack = stack;

        ModComponents.ReplacerConfig cfg = stack.method_57825(
                ModComponents.REPLACER_CONFIG,
                ModComponents.ReplacerConfig.DEFAULT
        );

        this.chunkRadius = cfg.chunkRadius();
        this.mode = cfg.mode();
        this.useOffhandSource = cfg.useOffhandSource();
        this.customSourceBlockId = cfg.customSourceBlockId();
        this.useLookTargetFilter = cfg.useLookTargetFilter();
        this.customFilterBlockId = cfg.customFilterBlockId();
        this.yMode = cfg.yMode();
        this.minY = cfg.minY();
        this.maxY = cfg.maxY();
    }

    @Override
    protected void method_25426() {
        int x = (this.field_22789 - PANEL_WIDTH) / 2;
        int y = (this.field_22790 - PANEL_HEIGHT) / 2;

        int contentX = x + 15;
        int contentWidth = PANEL_WIDTH - 30;

        this.method_37063(new GuiRenderUtils.IntSlider(
                contentX, y + 40, contentWidth, 20,
                1, 16, chunkRadius,
                val -> {
                    // Radius 1 gives a 3 by 3 = 9 chunk square, and radius 16 gives 33 by 33 =
                    // 1089.
                    int side = val * 2 + 1;
                    return class_2561.method_43469("gui.belnoria.radius_slider", val, side, side, side * side);
                },
                val -> chunkRadius = val
        ));

        this.method_37063(class_4185
                .method_46430(getModeButtonText(), btn -> {
                    // Wraps after specific: (2 + 1) % 3 = 0 returns to solid.
                    mode = (mode + 1) % 3;
                    btn.method_25355(getModeButtonText());
                    updateWidgetStates();
                })
                .method_46434(contentX, y + 65, contentWidth, 20)
                .method_46431()
        );

        this.method_37063(class_4185
                .method_46430(getYModeText(), btn -> {
                    // Wraps after custom: (3 + 1) % 4 = 0 returns to full.
                    yMode = (yMode + 1) % 4;
                    btn.method_25355(getYModeText());
                    updateWidgetStates();
                })
                .method_46434(contentX, y + 90, contentWidth, 20)
                .method_46431()
        );

        // Each slider is (290 - 6) / 2 = 142 pixels wide, and the right one starts 148 pixels into
        // the content area.
        int halfWidth = (contentWidth - 6) / 2;

        this.minYSlider = new GuiRenderUtils.IntSlider(
                contentX, y + 114, halfWidth, 20,
                -64, 319, minY,
                val -> class_2561.method_43469("gui.belnoria.destroyer.min_y", val),
                val -> minY = val
        );

        this.maxYSlider = new GuiRenderUtils.IntSlider(
                contentX + halfWidth + 6, y + 114, halfWidth, 20,
                -64, 319, maxY,
                val -> class_2561.method_43469("gui.belnoria.destroyer.max_y", val),
                val -> maxY = val
        );

        // The sliders get their enabled state from the updateWidgetStates call at the end of init,
        // not here.
        this.method_37063(minYSlider);
        this.method_37063(maxYSlider);

        this.method_37063(class_4185
                .method_46430(getSourceToggleText(), btn -> {
                    useOffhandSource = !useOffhandSource;
                    btn.method_25355(getSourceToggleText());
                    updateWidgetStates();
                })
                .method_46434(contentX, y + 142, contentWidth, 20)
                .method_46431()
        );

        // The field is indented 26 pixels so the 20-pixel preview box that drawPanel draws fits to
        // its left with a 6-pixel gap.
        sourceIdField = new class_342(
                this.field_22793,
                contentX + 26,
                y + 166,
                contentWidth - 26,
                18,
                class_2561.method_43470("Source Block ID")
        );

        sourceIdField.method_1880(64);
        // The saved id is loaded before the listener is attached, so loading it does not fire the
        // listener; customSourceBlockId already holds that value.
        sourceIdField.method_1852(customSourceBlockId);
        sourceIdField.method_1863(text -> customSourceBlockId = text);
        this.method_37063(sourceIdField);

        filterToggleBtn = class_4185
                .method_46430(getFilterToggleText(), btn -> {
                    useLookTargetFilter = !useLookTargetFilter;
                    btn.method_25355(getFilterToggleText());
                    updateWidgetStates();
                })
                .method_46434(contentX, y + 194, contentWidth, 20)
                .method_46431();

        this.method_37063(filterToggleBtn);

        filterIdField = new class_342(
                this.field_22793,
                contentX + 26,
                y + 218,
                contentWidth - 26,
                18,
                class_2561.method_43470("Filter Block ID")
        );

        filterIdField.method_1880(64);
        filterIdField.method_1852(customFilterBlockId);
        filterIdField.method_1863(text -> customFilterBlockId = text);
        this.method_37063(filterIdField);

        this.method_37063(class_4185
                .method_46430(
                        class_2561.method_43471("gui.belnoria.save_apply")
                                .method_27695(class_124.field_1067, class_124.field_1075),
                        btn -> saveAndClose()
                )
                .method_46434(contentX, y + PANEL_HEIGHT - 30, contentWidth, 20)
                .method_46431()
        );

        // This must run last, once every widget it touches exists, so the enabled states match the
        // loaded config when the screen opens.
        updateWidgetStates();
    }

    private void updateWidgetStates() {
        // The source field is editable only when the block comes from a typed id rather than from
        // the offhand. method_1888 and field_22763 get the same flag.
        if (sourceIdField != null) {
            sourceIdField.method_1888(!useOffhandSource);
            sourceIdField.field_22763 = !useOffhandSource;
        }

        // Only yMode 3 uses the sliders here. In the destroyer screen, yMode 2 plays that role.
        boolean customYEnabled = yMode == 3;

        if (minYSlider != null) {
            minYSlider.field_22763 = customYEnabled;
        }

        if (maxYSlider != null) {
            maxYSlider.field_22763 = customYEnabled;
        }

        // The filter toggle matters only in specific mode (2). The filter id field also needs the
        // look-target filter off: mode 2 with useLookTargetFilter true leaves the toggle active
        // but the field locked.
        boolean specificMode = mode == 2;

        if (filterToggleBtn != null) {
            filterToggleBtn.field_22763 = specificMode;
        }

        if (filterIdField != null) {
            boolean editableFilter = specificMode && !useLookTargetFilter;

            filterIdField.method_1888(editableFilter);
            filterIdField.field_22763 = editableFilter;
        }
    }

    private class_2561 getModeButtonText() {
        class_2561 modeName = switch (mode) {
            case 1 -> class_2561.method_43471("gui.belnoria.replacer.mode.fill").method_27692(class_124.field_1061);
            case 2 -> class_2561.method_43471("gui.belnoria.replacer.mode.specific").method_27692(class_124.field_1065);
            // Any unlisted mode value is labelled solid, and getYModeText likewise labels unlisted
            // values full.
            default -> class_2561.method_43471("gui.belnoria.replacer.mode.solid").method_27692(class_124.field_1060);
        };

        return class_2561.method_43469("gui.belnoria.replacer.mode_btn", modeName);
    }

    private class_2561 getYModeText() {
        class_2561 modeName = switch (yMode) {
            case 1 -> class_2561.method_43471("gui.belnoria.replacer.ymode.above").method_27692(class_124.field_1075);
            case 2 -> class_2561.method_43471("gui.belnoria.replacer.ymode.below").method_27692(class_124.field_1076);
            case 3 -> class_2561.method_43471("gui.belnoria.replacer.ymode.custom").method_27692(class_124.field_1065);
            default -> class_2561.method_43471("gui.belnoria.replacer.ymode.full").method_27692(class_124.field_1060);
        };

        return class_2561.method_43469("gui.belnoria.replacer.ymode_btn", modeName);
    }

    private class_2561 getSourceToggleText() {
        class_2561 src = class_2561.method_43471(useOffhandSource
                        ? "gui.belnoria.replacer.source.offhand"
                        : "gui.belnoria.replacer.source.custom")
                .method_27692(useOffhandSource ? class_124.field_1060 : class_124.field_1075);

        return class_2561.method_43469("gui.belnoria.replacer.source_btn", src);
    }

    private class_2561 getFilterToggleText() {
        class_2561 flt = class_2561.method_43471(useLookTargetFilter
                        ? "gui.belnoria.replacer.filter.look"
                        : "gui.belnoria.replacer.filter.custom")
                .method_27692(useLookTargetFilter ? class_124.field_1054 : class_124.field_1076);

        return class_2561.method_43469("gui.belnoria.replacer.filter_btn", flt);
    }

    private void saveAndClose() {
        // The bounds are sorted as in the destroyer screen, so minY 200 with maxY -10 becomes -10
        // to 200. Both typed ids are saved as they stand, even when the offhand or look-target
        // option is selected.
        ModComponents.ReplacerConfig newConfig = new ModComponents.ReplacerConfig(
                chunkRadius,
                mode,
                useOffhandSource,
                customSourceBlockId,
                useLookTargetFilter,
                customFilterBlockId,
                yMode,
                Math.min(minY, maxY),
                Math.max(minY, maxY)
        );

        // The config is set on the local stack first, so this client sees the change at once. The
        // payload then carries the same config to the server.
        stack.method_57379(ModComponents.REPLACER_CONFIG, newConfig);

        ClientPlayNetworking.send(new ModNetworking.UpdateReplacerPayload(newConfig));

        this.method_25419();
    }

    @Override
    protected void drawPanel(class_332 context, int mouseX, int mouseY, float delta) {
        int x = (this.field_22789 - PANEL_WIDTH) / 2;
        int y = (this.field_22790 - PANEL_HEIGHT) / 2;

        int contentX = x + 15;

        GuiRenderUtils.drawModernPanel(
                context,
                this.field_22793,
                x,
                y,
                PANEL_WIDTH,
                PANEL_HEIGHT,
                ACCENT_COLOR,
                this.field_22785,
                class_2561.method_43471("gui.belnoria.replacer.subtitle")
        );

        // The box at y + 165 sits beside the source field at y + 166, and the box at y + 217 sits
        // beside the filter field. Each is 20 by 20, with its item drawn 2 pixels in.
        GuiRenderUtils.drawSectionBox(context, contentX, y + 165, 20, 20, 0x8800E5FF);
        GuiRenderUtils.drawSectionBox(context, contentX, y + 217, 20, 20, 0x88FFAA00);

        class_1799 sourcePreviewStack;

        // The offhand stack is used only when offhand source is chosen and a player exists. In
        // every other case, including no player, the preview comes from the typed id.
        if (useOffhandSource && this.field_22787 != null && this.field_22787.field_1724 != null) {
            sourcePreviewStack = this.field_22787.field_1724.method_6079();
        } else {
            sourcePreviewStack = ChunkReplacerItem.resolvePreviewStack(customSourceBlockId);
        }

        // Nothing is drawn when method_7960 reports the preview stack as empty.
        if (!sourcePreviewStack.method_7960()) {
            context.method_51427(sourcePreviewStack, contentX + 2, y + 167);
        }

        // The filter preview always follows the typed id, even when the look-target filter or a
        // non-specific mode means that id goes unused.
        class_1799 filterPreviewStack = ChunkReplacerItem.resolvePreviewStack(customFilterBlockId);

        if (!filterPreviewStack.method_7960()) {
            context.method_51427(filterPreviewStack, contentX + 2, y + 219);
        }
    }
}

/*
 * Lets the player edit a chunk-destroyer stack's settings in a screen. The constructor copies the
 * stack's DestroyerConfig, or DEFAULT, into mutable fields. The widgets built in method_25426
 * write those fields through their callbacks. saveAndClose packs the fields into a new config,
 * sets it on the stack, sends it in an UpdateDestroyerPayload and closes the screen. drawPanel,
 * called from ChaosScreen's background pass, draws the frame and an offhand-block preview behind
 * the widgets.
 */
package com.belnoria.client.gui;

import com.belnoria.component.ModComponents;
import com.belnoria.network.ModNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ChunkDestroyerScreen extends ChaosScreen {

    /**
     * method_25426 and drawPanel both compute the same centred origin from these sizes, so the
     * widgets and the frame stay aligned.
     */
    private static final int PANEL_WIDTH = 310;
    private static final int PANEL_HEIGHT = 235;
    private static final int ACCENT_COLOR = 0xFFFF3355;

    private final class_1799 stack;

    /**
     * These are working copies of the config, and nothing reaches the stack until saveAndClose
     * runs.
     */
    private int chunkRadius;
    private int yMode;
    private int minY;
    private int maxY;
    private boolean keepBedrock;
    private boolean onlyOffhandBlock;

    /**
     * The sliders are kept as fields so the Y-mode button can switch them after init.
     */
    private GuiRenderUtils.IntSlider minYSlider;
    private GuiRenderUtils.IntSlider maxYSlider;

    public ChunkDestroyerScreen(class_1799 stack) {
        super(class_2561.method_43471("gui.belnoria.destroyer.title"));
        this.stack = stack;

        ModComponents.DestroyerConfig cfg = stack.method_57825(
                ModComponents.DESTROYER_CONFIG,
                ModComponents.DestroyerConfig.DEFAULT
        );
        this.chunkRadius = cfg.chunkRadius();
        this.yMode = cfg.yMode();
        this.minY = cfg.minY();
        this.maxY = cfg.maxY();
        this.keepBedrock = cfg.keepBedrock();
        this.onlyOffhandBlock = cfg.onlyOffhandBlock();
    }

    @Override
    protected void method_25426() {
        // Centres the panel on screen: a 480-wide screen gives x = (480 - 310) / 2 = 85.
        int x = (this.field_22789 - PANEL_WIDTH) / 2;
        int y = (this.field_22790 - PANEL_HEIGHT) / 2;

        int contentX = x + 15;
        int contentWidth = PANEL_WIDTH - 30;

        this.method_37063(new GuiRenderUtils.IntSlider(
                contentX, y + 42, contentWidth, 20,
                1, 16, chunkRadius,
                val -> {
                    // The label shows the size of the square the radius covers: radius 3 gives 7
                    // by 7 = 49 chunks, and the maximum of 16 gives 33 by 33 = 1089.
                    int side = val * 2 + 1;
                    return class_2561.method_43469("gui.belnoria.radius_slider", val, side, side, side * side);
                },
                val -> chunkRadius = val
        ));

        this.method_37063(class_4185
                .method_46430(getYModeButtonText(), btn -> {
                    // Cycles through 0 full, 1 above, 2 custom and 3 below, then wraps: (3 + 1) %
                    // 4 = 0.
                    yMode = (yMode + 1) % 4;
                    btn.method_25355(getYModeButtonText());
                    updateCustomYSlidersState();
                })
                .method_46434(contentX, y + 68, contentWidth, 20)
                .method_46431()
        );

        // The two sliders share one row with a 6-pixel gap: each is (280 - 6) / 2 = 137 wide, and
        // the right one starts 143 pixels in.
        int halfWidth = (contentWidth - 6) / 2;

        // Both sliders run from -64 to 319. They are independent, so minY can end up above maxY,
        // and saveAndClose sorts that out.
        this.minYSlider = new GuiRenderUtils.IntSlider(
                contentX, y + 92, halfWidth, 20,
                -64, 319, minY,
                val -> class_2561.method_43469("gui.belnoria.destroyer.min_y", val),
                val -> minY = val
        );

        this.maxYSlider = new GuiRenderUtils.IntSlider(
                contentX + halfWidth + 6, y + 92, halfWidth, 20,
                -64, 319, maxY,
                val -> class_2561.method_43469("gui.belnoria.destroyer.max_y", val),
                val -> maxY = val
        );

        this.method_37063(minYSlider);
        this.method_37063(maxYSlider);
        // This runs after both sliders exist, so their field_22763 matches the loaded yMode from
        // the first frame.
        this.updateCustomYSlidersState();

        this.method_37063(class_4185
                .method_46430(getBedrockButtonText(), btn -> {
                    keepBedrock = !keepBedrock;
                    btn.method_25355(getBedrockButtonText());
                })
                .method_46434(contentX, y + 120, contentWidth, 20)
                .method_46431()
        );

        this.method_37063(class_4185
                .method_46430(getFilterButtonText(), btn -> {
                    onlyOffhandBlock = !onlyOffhandBlock;
                    btn.method_25355(getFilterButtonText());
                })
                .method_46434(contentX, y + 144, contentWidth, 20)
                .method_46431()
        );

        this.method_37063(class_4185
                .method_46430(
                        class_2561.method_43471("gui.belnoria.save_apply")
                                .method_27695(class_124.field_1067, class_124.field_1060),
                        btn -> saveAndClose()
                )
                .method_46434(contentX, y + PANEL_HEIGHT - 30, contentWidth, 20)
                .method_46431()
        );
    }

    private void updateCustomYSlidersState() {
        // Only yMode 2 (custom) uses minY and maxY, so field_22763 is false for both sliders in
        // every other mode. Their values are still kept and saved.
        boolean customEnabled = yMode == 2;

        // The null checks let this run safely before the sliders have been built.
        if (minYSlider != null) {
            minYSlider.field_22763 = customEnabled;
        }

        if (maxYSlider != null) {
            maxYSlider.field_22763 = customEnabled;
        }
    }

    private class_2561 getYModeButtonText() {
        class_2561 modeName = switch (yMode) {
            case 1 -> class_2561.method_43471("gui.belnoria.destroyer.ymode.above").method_27692(class_124.field_1075);
            case 2 -> class_2561.method_43471("gui.belnoria.destroyer.ymode.custom").method_27692(class_124.field_1065);
            case 3 -> class_2561.method_43471("gui.belnoria.destroyer.ymode.below").method_27692(class_124.field_1076);
            // Any value outside 1 to 3 is labelled full.
            default -> class_2561.method_43471("gui.belnoria.destroyer.ymode.full").method_27692(class_124.field_1060);
        };

        return class_2561.method_43469("gui.belnoria.destroyer.ymode_btn", modeName);
    }

    private class_2561 getBedrockButtonText() {
        class_2561 state = class_2561.method_43471(keepBedrock ? "gui.belnoria.yes" : "gui.belnoria.no")
                .method_27692(keepBedrock ? class_124.field_1060 : class_124.field_1061);

        return class_2561.method_43469("gui.belnoria.destroyer.bedrock_btn", state);
    }

    private class_2561 getFilterButtonText() {
        class_2561 mode = class_2561.method_43471(onlyOffhandBlock
                        ? "gui.belnoria.destroyer.filter.offhand"
                        : "gui.belnoria.destroyer.filter.all")
                .method_27692(onlyOffhandBlock ? class_124.field_1054 : class_124.field_1061);

        return class_2561.method_43469("gui.belnoria.destroyer.filter_btn", mode);
    }

    private void saveAndClose() {
        // Min and max are sorted here, so a minY of 100 with a maxY of 20 is stored as 20 to 100.
        ModComponents.DestroyerConfig newConfig = new ModComponents.DestroyerConfig(
                chunkRadius,
                yMode,
                Math.min(minY, maxY),
                Math.max(minY, maxY),
                keepBedrock,
                onlyOffhandBlock
        );

        // The config is set on the client's stack first, so the change shows at once. The payload
        // carries the same config to the server.
        stack.method_57379(ModComponents.DESTROYER_CONFIG, newConfig);

        ClientPlayNetworking.send(new ModNetworking.UpdateDestroyerPayload(newConfig));

        this.method_25419();
    }

    @Override
    protected void drawPanel(class_332 context, int mouseX, int mouseY, float delta) {
        int x = (this.field_22789 - PANEL_WIDTH) / 2;
        int y = (this.field_22790 - PANEL_HEIGHT) / 2;

        GuiRenderUtils.drawModernPanel(
                context,
                this.field_22793,
                x,
                y,
                PANEL_WIDTH,
                PANEL_HEIGHT,
                ACCENT_COLOR,
                this.field_22785,
                class_2561.method_43471("gui.belnoria.destroyer.subtitle")
        );

        int infoBoxX = x + 15;
        int infoBoxY = y + 170;

        GuiRenderUtils.drawSectionBox(context, infoBoxX, infoBoxY, PANEL_WIDTH - 30, 28, 0x55FF3355);

        // The section box is drawn before this check, so it still appears when there is no client
        // or player. Only the offhand preview is skipped.
        if (this.field_22787 == null || this.field_22787.field_1724 == null) {
            return;
        }

        class_1799 offhand = this.field_22787.field_1724.method_6079();
        context.method_51427(offhand, infoBoxX + 6, infoBoxY + 6);

        class_2561 offhandInfo;

        // Only a class_1747 item in the offhand is named, in green. Anything else, including an
        // empty hand, gets the gray empty message.
        if (offhand.method_7909() instanceof class_1747) {
            offhandInfo = class_2561.method_43469("gui.belnoria.offhand_current", offhand.method_7964())
                    .method_27692(class_124.field_1060);
        } else {
            offhandInfo = class_2561.method_43471("gui.belnoria.offhand_empty")
                    .method_27692(class_124.field_1080);
        }

        context.method_27535(
                this.field_22793,
                offhandInfo,
                infoBoxX + 28,
                infoBoxY + 10,
                0xFFFFFFFF
        );
    }
}

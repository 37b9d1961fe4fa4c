/*
 * Draws a small HUD box labelled Sneak or Sprint while the player is sneaking or sprinting, styled
 * by the settings declared in the main group. The constructor hooks Fabric's HUD render callback,
 * which calls renderIndicator on each HUD render while the module is active. renderIndicator picks
 * the box position and state, then drawState paints the fill, the optional border, the label and
 * the icon through drawBorder, styleText and drawText. Every setting is read again on each frame,
 * so a change shows up on the next render without any other shared state.
 */
package com.branerel.opuntia;

import com.dwarslooper.cactus.client.feature.module.Category;
import com.dwarslooper.cactus.client.systems.config.settings.impl.BooleanSetting;
import com.dwarslooper.cactus.client.systems.config.settings.impl.ColorSetting;
import com.dwarslooper.cactus.client.systems.config.settings.impl.ColorSetting.ColorValue;
import com.dwarslooper.cactus.client.systems.config.settings.impl.EnumSetting;
import com.dwarslooper.cactus.client.systems.config.settings.impl.IntegerSetting;
import com.dwarslooper.cactus.client.systems.config.settings.impl.Setting;
import com.dwarslooper.cactus.client.systems.config.settings.impl.StringSetting;

import java.awt.Color;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class OpuntiaModule extends com.dwarslooper.cactus.client.feature.module.Module {

    private enum PositionMode {
        TopRight,
        Custom
    }

    private enum TextStyle {
        Normal,
        Bold,
        Italic,
        BoldItalic
    }

    /**
     * The fallback is the icon text for Dot and Arrow; Symbol draws the per-state sneakIcon or
     * sprintIcon string instead, and None returns before any icon is drawn.
     */
    private enum IconMode {
        None(""),
        Symbol(""),
        Dot("o"),
        Arrow(">");

        private final String fallback;

        IconMode(String fallback) {
            this.fallback = fallback;
        }
    }

    private enum IconSide {
        Left,
        Right
    }

    /**
     * Custom reads x and y as absolute coordinates, while TopRight measures x back from the right
     * edge; visibleIf only hides the unused pair, which keeps its stored values.
     */
    private final Setting<PositionMode> positionMode = mainGroup.add(new EnumSetting<>("positionMode", PositionMode.TopRight));
    private final Setting<Integer> customX = mainGroup.add(new IntegerSetting("x", 10)
            .min(0).max(4000)
            .visibleIf(() -> positionMode.get() == PositionMode.Custom));
    private final Setting<Integer> customY = mainGroup.add(new IntegerSetting("y", 10)
            .min(0).max(4000)
            .visibleIf(() -> positionMode.get() == PositionMode.Custom));
    /**
     * The formatter shows the value minus 90, floored at 0, so the default 95 displays as 5, but
     * renderIndicator subtracts the raw 95, so with the default width 92 the box ends 3 px before
     * the right edge.
     */
    private final Setting<Integer> rightOffset = mainGroup.add(new IntegerSetting("rightOffset", 95, value -> Integer.toString(Math.max(0, value - 90)))
            .min(0).max(1000)
            .visibleIf(() -> positionMode.get() == PositionMode.TopRight));
    private final Setting<Integer> topOffset = mainGroup.add(new IntegerSetting("topOffset", 5)
            .min(0).max(1000)
            .visibleIf(() -> positionMode.get() == PositionMode.TopRight));

    private final Setting<Integer> width = mainGroup.add(new IntegerSetting("width", 92).min(40).max(300));
    private final Setting<Integer> height = mainGroup.add(new IntegerSetting("height", 14).min(10).max(40));
    /**
     * Added to the box top for both label and icon, so negative values lift the text above the
     * box.
     */
    private final Setting<Integer> textYOffset = mainGroup.add(new IntegerSetting("textYOffset", 3).min(-6).max(16));
    private final Setting<Integer> iconPadding = mainGroup.add(new IntegerSetting("iconPadding", 4).min(0).max(24));

    private final Setting<Boolean> roundedOutline = mainGroup.add(new BooleanSetting("roundedOutline", true));
    private final Setting<Boolean> shadowText = mainGroup.add(new BooleanSetting("shadowText", true));
    private final Setting<Boolean> uppercase = mainGroup.add(new BooleanSetting("uppercase", true));
    private final Setting<TextStyle> textStyle = mainGroup.add(new EnumSetting<>("textStyle", TextStyle.Bold));
    private final Setting<IconMode> iconMode = mainGroup.add(new EnumSetting<>("iconMode", IconMode.Symbol));
    private final Setting<IconSide> iconSide = mainGroup.add(new EnumSetting<>("iconSide", IconSide.Left)
            .visibleIf(() -> iconMode.get() != IconMode.None));
    private final Setting<String> sneakIcon = mainGroup.add(new StringSetting("sneakIcon", "S").visibleIf(() -> iconMode.get() == IconMode.Symbol));
    private final Setting<String> sprintIcon = mainGroup.add(new StringSetting("sprintIcon", "R").visibleIf(() -> iconMode.get() == IconMode.Symbol));

    private final Setting<ColorValue> sneakColor = mainGroup.add(new ColorSetting("sneakColor", ColorValue.of(new Color(0x20B95A), false)));
    private final Setting<ColorValue> sprintColor = mainGroup.add(new ColorSetting("sprintColor", ColorValue.of(new Color(0xE2B233), false)));
    /**
     * The second colors are used only as the gradient's end color; with gradient off only the
     * first colors are drawn.
     */
    private final Setting<ColorValue> sneakColor2 = mainGroup.add(new ColorSetting("sneakColor2", ColorValue.of(new Color(0x2BDC6D), false)));
    private final Setting<ColorValue> sprintColor2 = mainGroup.add(new ColorSetting("sprintColor2", ColorValue.of(new Color(0xFFD764), false)));
    private final Setting<ColorValue> textColor = mainGroup.add(new ColorSetting("textColor", ColorValue.white()));
    private final Setting<ColorValue> borderColor = mainGroup.add(new ColorSetting("borderColor", ColorValue.of(new Color(0xF0F0F0), false)));

    private final Setting<Boolean> gradient = mainGroup.add(new BooleanSetting("gradient", false));
    private final Setting<Boolean> border = mainGroup.add(new BooleanSetting("border", true));

    public OpuntiaModule(Category category) {
        super("opuntia", category);
        // Registered once per module instance at construction, so the render hook exists even
        // before the module is turned on; active() decides each frame whether anything is drawn.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            if (!active()) return;
            renderIndicator(drawContext);
        });
    }

    @Override
    public String getDisplayName() {
        return "Sneak / Sprint";
    }

    @Override
    public String getDescription() {
        return "Customizable sneak/sprint HUD with icons and style options.";
    }

    private void renderIndicator(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while the client's field_1724 is null, which also guards the two state
        // checks below.
        if (client.field_1724 == null) return;

        class_327 textRenderer = client.field_1772;
        // With TopRight, x is the context width minus rightOffset; for a width of 480 and the
        // default 95 the box starts at 385.
        int x = positionMode.get() == PositionMode.Custom
                ? customX.get()
                : drawContext.method_51421() - rightOffset.get();
        int y = positionMode.get() == PositionMode.Custom ? customY.get() : topOffset.get();

        // Sneak is checked first, so it wins when both conditions hold; when neither holds the
        // frame draws nothing.
        if (client.field_1724.method_5715()) {
            drawState(drawContext, textRenderer, x, y, sneakColor.get().color(), sneakColor2.get().color(), "Sneak", sneakIcon.get());
        } else if (client.field_1724.method_5624()) {
            drawState(drawContext, textRenderer, x, y, sprintColor.get().color(), sprintColor2.get().color(), "Sprint", sprintIcon.get());
        }
    }

    private void drawState(class_332 drawContext, class_327 textRenderer, int x, int y, int colorA, int colorB, String rawLabel, String symbol) {
        int w = width.get();
        int h = height.get();
        int x2 = x + w;
        int y2 = y + h;

        // Fills get a fixed alpha of 0x99, the border 0xD0 and the text 0xFF, so any alpha chosen
        // in the color settings is discarded by withAlpha.
        int fillA = withAlpha(colorA, 0x99);
        int fillB = withAlpha(colorB, 0x99);
        int outlineColor = withAlpha(borderColor.get().color(), 0xD0);
        int finalTextColor = withAlpha(textColor.get().color(), 0xFF);

        if (gradient.get()) drawContext.method_25296(x, y, x2, y2, fillA, fillB);
        else drawContext.method_25294(x, y, x2, y2, fillA);

        if (border.get()) drawBorder(drawContext, x, y, x2, y2, outlineColor);

        String label = uppercase.get() ? rawLabel.toUpperCase() : rawLabel;
        class_2561 text = styleText(label);
        // For Symbol a blank or null symbol becomes "?"; for Dot and Arrow the enum's fallback is
        // used.
        String iconText = iconMode.get() == IconMode.Symbol ? safe(symbol) : iconMode.get().fallback;

        // The label centers on the box's horizontal middle; at x=100 with width 92 that is 146.
        int textXCenter = x + w / 2;
        int textY = y + textYOffset.get();

        if (iconMode.get() == IconMode.None) {
            drawText(drawContext, textRenderer, text, textXCenter, textY, finalTextColor, true);
            return;
        }

        int iconInset = iconPadding.get();
        // On the left the icon starts iconPadding px inside the left edge and the label center
        // moves 4 px right; on the right the icon width is measured so its end sits iconPadding px
        // inside x2, e.g. x2=192, inset 4, icon width 6 gives ix=182, and the label moves 4 px
        // left.
        if (iconSide.get() == IconSide.Left) {
            int ix = x + iconInset;
            drawText(drawContext, textRenderer, styleText(iconText), ix, textY, finalTextColor, false);
            drawText(drawContext, textRenderer, text, textXCenter + 4, textY, finalTextColor, true);
        } else {
            int iconWidth = textRenderer.method_27525(styleText(iconText));
            int ix = x2 - iconInset - iconWidth;
            drawText(drawContext, textRenderer, styleText(iconText), ix, textY, finalTextColor, false);
            drawText(drawContext, textRenderer, text, textXCenter - 4, textY, finalTextColor, true);
        }
    }

    /**
     * Centered text is positioned by its middle, other text by its left edge; shadowText picks the
     * shadowed draw call, while the unshadowed path passes false to method_51439.
     */
    private void drawText(class_332 drawContext, class_327 textRenderer, class_2561 text, int x, int y, int color, boolean centered) {
        if (centered) {
            if (shadowText.get()) {
                drawContext.method_27534(textRenderer, text, x, y, color);
            } else {
                // Without shadow the centering is done by hand: a 30 px wide label centered at 146
                // starts at 131, with integer division rounding odd widths toward the left.
                int tw = textRenderer.method_27525(text);
                drawContext.method_51439(textRenderer, text, x - tw / 2, y, color, false);
            }
        } else {
            if (shadowText.get()) {
                drawContext.method_27535(textRenderer, text, x, y, color);
            } else {
                drawContext.method_51439(textRenderer, text, x, y, color, false);
            }
        }
    }

    private void drawBorder(class_332 drawContext, int x1, int y1, int x2, int y2, int color) {
        // Corner pixels are only left out when the box is wider and taller than 3 px: the
        // horizontal edges stop short of them, and the vertical edges never cover their end rows.
        int corner = roundedOutline.get() && x2 - x1 > 3 && y2 - y1 > 3 ? 1 : 0;
        // Edges sit on column x2-1 and row y2-1, so the outline lies on the box's last column and
        // row rather than one pixel past x2 and y2.
        drawContext.method_51738(x1 + corner, x2 - 1 - corner, y1, color);
        drawContext.method_51738(x1 + corner, x2 - 1 - corner, y2 - 1, color);
        drawContext.method_51742(x1, y1, y2 - 1, color);
        drawContext.method_51742(x2 - 1, y1, y2 - 1, color);
    }

    /**
     * The switch covers all four TextStyle values; BoldItalic applies both formatting constants
     * that Bold and Italic apply separately, and Normal adds none.
     */
    private class_2561 styleText(String input) {
        return switch (textStyle.get()) {
            case Normal -> class_2561.method_43470(input);
            case Bold -> class_2561.method_43470(input).method_27692(class_124.field_1067);
            case Italic -> class_2561.method_43470(input).method_27692(class_124.field_1056);
            case BoldItalic -> class_2561.method_43470(input).method_27695(class_124.field_1067, class_124.field_1056);
        };
    }

    /**
     * Keeps the low 24 color bits and replaces the top byte, e.g. 0x20B95A with 0x99 gives
     * 0x9920B95A; alpha is masked to 8 bits first.
     */
    private static int withAlpha(int rgbOrArgb, int alpha) {
        return ((alpha & 0xFF) << 24) | (rgbOrArgb & 0x00FFFFFF);
    }

    /**
     * Whitespace-only strings count as blank, so a symbol of spaces also shows "?".
     */
    private static String safe(String s) {
        return s == null || s.isBlank() ? "?" : s;
    }
}

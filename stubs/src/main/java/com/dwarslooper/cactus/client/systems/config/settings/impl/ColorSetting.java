// Stand-in for the Cactus client API: a colour setting.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

import java.awt.Color;

public class ColorSetting extends Setting<ColorSetting.ColorValue> {

    public ColorSetting(String id, ColorValue value) {
        super(id, value);
    }

    public record ColorValue(int color) {

        public static ColorValue of(Color color, boolean flag) {
            return new ColorValue(color.getRGB());
        }

        public static ColorValue white() {
            return new ColorValue(0xFFFFFFFF);
        }

        @Override
        public String toString() {
            return String.format("%06x", color & 0xFFFFFF);
        }
    }
}

// Stand-in for the Minecraft client's draw context: it draws nothing and records each call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<String> calls = new ArrayList<>();
    private final int width;

    public class_332(int width) {
        this.width = width;
    }

    public int method_51421() {
        return width;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        calls.add(String.format("gradient %d %d %d %d %08x %08x", x1, y1, x2, y2, colorTop, colorBottom));
    }

    public void method_51738(int x1, int x2, int y, int color) {
        calls.add(String.format("hline %d %d %d %08x", x1, x2, y, color));
    }

    // As in the game, a vertical line leaves out its end rows y1 and y2.
    public void method_51742(int x, int y1, int y2, int color) {
        calls.add(String.format("vline %d %d %d %08x", x, y1, y2, color));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_27525(text) / 2, y, color, true);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_51439(renderer, text, x, y, color, true);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text %s %d %d %08x %s", text, x, y, color, shadow ? "shadow" : "plain"));
    }
}

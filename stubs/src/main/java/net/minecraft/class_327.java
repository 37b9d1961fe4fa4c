// Stand-in for the Minecraft client: the text renderer, with a fixed 6 px per character, 7 px in bold.
package net.minecraft;

public class class_327 {

    public int method_1727(String string) {
        return 6 * string.length();
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.string) + (text.formatting.contains(class_124.field_1067) ? text.string.length() : 0);
    }
}

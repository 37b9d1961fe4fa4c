// Stand-in for the Minecraft client: the text renderer, with a fixed 6 px per character, 7 px in bold.
package net.minecraft;

public class class_327 {

    public int method_27525(class_2561 text) {
        return (text.formatting.contains(class_124.field_1067) ? 7 : 6) * text.string.length();
    }
}

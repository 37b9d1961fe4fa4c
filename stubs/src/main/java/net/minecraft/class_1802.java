// Stand-in for the Minecraft client: the items.
package net.minecraft;

public class class_1802 {

    public static final class_1792 field_17520 = new class_1792();
}

// Stand-in for the Minecraft client: an item stack.
package net.minecraft;

public class class_1799 {
}

// Stand-in for the Minecraft client: the player, whose state the host sets.
package net.minecraft;

public class class_746 {

    public boolean sneaking;
    public boolean sprinting;

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }
}

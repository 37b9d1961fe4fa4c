// Stand-in for the Minecraft client: text formatting.
package net.minecraft;

public enum class_124 {
    field_1067("bold"),
    field_1056("italic");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

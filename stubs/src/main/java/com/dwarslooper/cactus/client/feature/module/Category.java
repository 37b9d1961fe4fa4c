// Stand-in for the Cactus client API: a module category.
package com.dwarslooper.cactus.client.feature.module;

import net.minecraft.class_1799;

public class Category {

    public final String name;

    public Category(String name, class_1799 icon) {
        this.name = name;
    }
}

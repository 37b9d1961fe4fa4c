// Stand-in for the Cactus client API: a named setting, shown only while its condition holds.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

import java.util.function.BooleanSupplier;

public class Setting<T> {

    public final String id;
    private T value;
    private BooleanSupplier visible = () -> true;

    public Setting(String id, T value) {
        this.id = id;
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public Setting<T> visibleIf(BooleanSupplier condition) {
        this.visible = condition;
        return this;
    }

    public boolean isVisible() {
        return visible.getAsBoolean();
    }

    public String display() {
        return String.valueOf(value);
    }
}

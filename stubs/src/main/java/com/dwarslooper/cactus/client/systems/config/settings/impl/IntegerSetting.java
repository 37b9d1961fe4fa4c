// Stand-in for the Cactus client API: a whole-number setting kept within its bounds.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

import java.util.function.Function;

public class IntegerSetting extends Setting<Integer> {

    private final Function<Integer, String> display;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public IntegerSetting(String id, int value) {
        this(id, value, String::valueOf);
    }

    public IntegerSetting(String id, int value, Function<Integer, String> display) {
        super(id, value);
        this.display = display;
    }

    public IntegerSetting min(int min) {
        this.min = min;
        return this;
    }

    public IntegerSetting max(int max) {
        this.max = max;
        return this;
    }

    @Override
    public void set(Integer value) {
        super.set(Math.max(min, Math.min(max, value)));
    }

    @Override
    public String display() {
        return display.apply(get());
    }
}

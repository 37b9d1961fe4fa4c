// Stand-in for the Cactus client API: a setting that takes one constant of an enum.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

public class EnumSetting<E extends Enum<E>> extends Setting<E> {

    public EnumSetting(String id, E value) {
        super(id, value);
    }
}

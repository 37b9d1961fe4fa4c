// Stand-in for the Cactus client API: an on/off setting.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

public class BooleanSetting extends Setting<Boolean> {

    public BooleanSetting(String id, Boolean value) {
        super(id, value);
    }
}

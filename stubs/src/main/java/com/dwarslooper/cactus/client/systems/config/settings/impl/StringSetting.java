// Stand-in for the Cactus client API: a text setting.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

public class StringSetting extends Setting<String> {

    public StringSetting(String id, String value) {
        super(id, value);
    }
}

// Stand-in for the Cactus client API: a module's group of settings.
package com.dwarslooper.cactus.client.systems.config.settings.impl;

import java.util.ArrayList;
import java.util.List;

public class SettingGroup {

    public final List<Setting<?>> settings = new ArrayList<>();

    public <T> Setting<T> add(Setting<T> setting) {
        settings.add(setting);
        return setting;
    }
}

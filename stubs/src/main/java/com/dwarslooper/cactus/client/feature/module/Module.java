// Stand-in for the Cactus client API: a module with its settings, which the user turns on and off.
package com.dwarslooper.cactus.client.feature.module;

import com.dwarslooper.cactus.client.systems.config.settings.impl.SettingGroup;

public class Module {

    public final String id;
    public final Category category;
    public final SettingGroup mainGroup = new SettingGroup();
    private boolean active;

    public Module(String id, Category category) {
        this.id = id;
        this.category = category;
    }

    public boolean active() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDisplayName() {
        return id;
    }

    public String getDescription() {
        return "";
    }
}

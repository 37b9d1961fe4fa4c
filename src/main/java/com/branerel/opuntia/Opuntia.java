/*
 * Registers one indicators category and the sneak/sprint HUD module with the addon's registry bus.
 * The module is built in the constructor from that same category instance, so the category the
 * module belongs to is the one registered here.
 */
package com.branerel.opuntia;

import com.dwarslooper.cactus.client.addon.v2.ICactusAddon;
import com.dwarslooper.cactus.client.addon.v2.RegistryBus;
import com.dwarslooper.cactus.client.feature.module.Category;

import net.minecraft.class_1802;

public class Opuntia implements ICactusAddon {

    private final Category indicatorsCategory = new Category("indicators", class_1802.field_17520.method_7854());
    private final OpuntiaModule opuntiaModule;

    public Opuntia() {
        this.opuntiaModule = new OpuntiaModule(indicatorsCategory);
    }

    @Override
    public void onInitialize(RegistryBus bus) {
        bus.register(Category.class, context -> indicatorsCategory);
        bus.register(com.dwarslooper.cactus.client.feature.module.Module.class, context -> opuntiaModule);
    }
}

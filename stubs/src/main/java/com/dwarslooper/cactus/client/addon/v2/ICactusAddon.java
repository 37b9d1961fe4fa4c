// Stand-in for the Cactus client API: the addon that the client loads.
package com.dwarslooper.cactus.client.addon.v2;

public interface ICactusAddon {

    void onInitialize(RegistryBus bus);
}

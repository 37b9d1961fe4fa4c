// Stand-in for the Cactus client API: the registry that addons register their categories and modules with.
package com.dwarslooper.cactus.client.addon.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class RegistryBus {

    private final Map<Class<?>, List<Function<RegistryBus, ?>>> factories = new HashMap<>();

    public <T> void register(Class<T> type, Function<RegistryBus, ? extends T> factory) {
        factories.computeIfAbsent(type, key -> new ArrayList<>()).add(factory);
    }

    public <T> List<T> get(Class<T> type) {
        List<T> objects = new ArrayList<>();
        factories.getOrDefault(type, List.of()).forEach(factory -> objects.add(type.cast(factory.apply(this))));
        return objects;
    }
}

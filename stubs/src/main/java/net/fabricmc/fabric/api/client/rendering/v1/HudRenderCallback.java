// Stand-in for Fabric API: the HUD render event, called once per frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

public interface HudRenderCallback {

    Event EVENT = new Event();

    /**
     * The second argument is any Object here; Fabric's callback types it.
     */
    void onHudRender(class_332 drawContext, Object tickCounter);

    final class Event {

        private final List<HudRenderCallback> listeners = new ArrayList<>();

        public void register(HudRenderCallback listener) {
            listeners.add(listener);
        }

        public HudRenderCallback invoker() {
            return (drawContext, tickCounter) -> listeners.forEach(listener -> listener.onHudRender(drawContext, tickCounter));
        }
    }
}

// Example host: stands in for the Fabric loader and the game; the README tells its arguments.
package host;

import com.dwarslooper.cactus.client.addon.v2.ICactusAddon;
import com.dwarslooper.cactus.client.addon.v2.RegistryBus;
import com.dwarslooper.cactus.client.feature.module.Category;
import com.dwarslooper.cactus.client.feature.module.Module;
import com.dwarslooper.cactus.client.systems.config.settings.impl.ColorSetting.ColorValue;
import com.dwarslooper.cactus.client.systems.config.settings.impl.Setting;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class ExampleHost {

    public static void main(String[] args) throws Exception {
        RegistryBus bus = new RegistryBus();
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("cactus")) {
            ((ICactusAddon) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize(bus);
        }
        bus.get(Category.class).forEach(category -> System.out.println("category " + category.name));
        List<Module> modules = bus.get(Module.class);
        for (Module module : modules) {
            System.out.printf("module %s \"%s\" in %s: %s%n", module.id, module.getDisplayName(), module.category.name, module.getDescription());
            module.setActive(true);
        }

        class_310 client = class_310.method_1551();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            if (pair.length == 2) {
                modules.forEach(module -> module.mainGroup.settings.stream()
                        .filter(setting -> setting.id.equals(pair[0]))
                        .forEach(setting -> set(setting, pair[1])));
            } else if (arg.equals("off") || arg.equals("on")) {
                modules.forEach(module -> module.setActive(arg.equals("on")));
            } else {
                // Each frame gets a new player whose flags come only from this argument, so any
                // word other than sneak, sprint or both gives a player doing neither; the game
                // keeps one player across frames.
                client.field_1724 = new class_746();
                client.field_1724.sneaking = arg.equals("sneak") || arg.equals("both");
                client.field_1724.sprinting = arg.equals("sprint") || arg.equals("both");
                // The screen is a fixed 480 px wide, while the game's width follows the window.
                class_332 drawContext = new class_332(480);
                HudRenderCallback.EVENT.invoker().onHudRender(drawContext, null);
                StringBuilder line = new StringBuilder("frame " + arg + ":");
                modules.forEach(module -> module.mainGroup.settings.stream().filter(Setting::isVisible)
                        .forEach(setting -> line.append(' ').append(setting.id).append('=').append(setting.display())));
                System.out.println(line);
                drawContext.calls.forEach(call -> System.out.println("    " + call));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void set(Setting setting, String text) {
        Object value = setting.get();
        if (value instanceof Boolean) setting.set(Boolean.parseBoolean(text));
        else if (value instanceof Integer) setting.set(Integer.parseInt(text));
        else if (value instanceof Enum<?> constant) setting.set(Enum.valueOf(constant.getDeclaringClass(), text));
        else if (value instanceof ColorValue) setting.set(ColorValue.of(new Color(Integer.parseInt(text, 16)), false));
        else setting.set(text);
    }
}

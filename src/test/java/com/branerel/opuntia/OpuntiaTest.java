/*
 * Loads the addon named by the first cactus entrypoint in fabric.mod.json and registers it on a
 * fresh RegistryBus before each test, then checks what its single module draws. Each frame call
 * sets the chosen settings and puts a player with the given sneak and sprint flags into the shared
 * client. It then fires the HUD render event on a 480 px wide recording draw context and returns
 * the recorded calls as text. Settings changed in one frame stay for later frames of the same
 * test, because load is the only place the module is replaced.
 */
package com.branerel.opuntia;

import static org.junit.jupiter.api.Assertions.*;

import com.dwarslooper.cactus.client.addon.v2.ICactusAddon;
import com.dwarslooper.cactus.client.addon.v2.RegistryBus;
import com.dwarslooper.cactus.client.feature.module.Category;
import com.dwarslooper.cactus.client.feature.module.Module;
import com.dwarslooper.cactus.client.systems.config.settings.impl.ColorSetting.ColorValue;
import com.dwarslooper.cactus.client.systems.config.settings.impl.Setting;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OpuntiaTest {

    // Each addon adds a HUD listener for good: the previous test's module is turned off.
    private static Module module;
    private final RegistryBus bus = new RegistryBus();
    private ICactusAddon addon;

    @BeforeEach
    void load() throws Exception {
        // The HUD event keeps every listener it was ever given, so without this the previous
        // test's module would still draw, and its calls would join this test's list.
        if (module != null) module.setActive(false);
        // If fabric.mod.json is not on the test classpath, the stream is null and load fails
        // before any test runs.
        String entrypoint = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("cactus").get(0).getAsString();
        addon = (ICactusAddon) Class.forName(entrypoint).getConstructor().newInstance();
        addon.onInitialize(bus);
        module = bus.get(Module.class).get(0);
        module.setActive(true);
    }

    private static Setting<?> setting(String id) {
        // An id that no setting has throws NoSuchElementException, which fails the test.
        return module.mainGroup.settings.stream().filter(setting -> setting.id.equals(id)).findFirst().orElseThrow();
    }

    /** Sets id, value pairs (enum constants by name), then runs a frame; state null means no player. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> frame(String state, Object... settings) {
        // Arguments come in id, value pairs; an odd count throws on settings[i + 1].
        for (int i = 0; i < settings.length; i += 2) {
            Setting setting = setting((String) settings[i]);
            Object value = settings[i + 1];
            // Enum values are given by name and turned into constants of the current value's enum;
            // other values are set unchanged through the raw type, so a wrong type is not caught
            // here.
            setting.set(setting.get() instanceof Enum<?> constant ? Enum.valueOf(constant.getDeclaringClass(), (String) value) : value);
        }
        // The player lives on the client singleton that all tests share; the state is matched by
        // substring, so "none" gives a player doing neither.
        class_746 player = class_310.method_1551().field_1724 = state == null ? null : new class_746();
        if (player != null) {
            player.sneaking = state.contains("sneak");
            player.sprinting = state.contains("sprint");
        }
        class_332 drawContext = new class_332(480);
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, null);
        return drawContext.calls;
    }

    @Test
    void loadingRegistersTheCategoryAndTheModule() {
        assertInstanceOf(Opuntia.class, addon);
        Category category = bus.get(Category.class).get(0);
        assertEquals("indicators", category.name);
        assertEquals(List.of(category), bus.get(Category.class));
        assertEquals(List.of(module), bus.get(Module.class));
        assertEquals("opuntia", module.id);
        assertEquals("Sneak / Sprint", module.getDisplayName());
        assertEquals("Customizable sneak/sprint HUD with icons and style options.", module.getDescription());
        assertSame(category, module.category);
    }

    @Test
    void sneakBoxWithTheDefaults() {
        // Traced through the stub text renderer: SNEAK in bold is 5 × 7 = 35 px wide, and 418 =
        // 435 − 35 / 2 in integer division, as the stub's centred text gives for a centre at 435;
        // the box ends at 477, 3 px inside the 480 px screen.
        assertEquals(List.of(
                "fill 385 5 477 19 9920b95a",
                "hline 386 475 5 d0f0f0f0",
                "hline 386 475 18 d0f0f0f0",
                "vline 385 5 18 d0f0f0f0",
                "vline 476 5 18 d0f0f0f0",
                "text \"S\" [bold] 389 8 ffffffff shadow",
                "text \"SNEAK\" [bold] 418 8 ffffffff shadow"), frame("sneak"));
    }

    @Test
    void sprintBoxAndSneakWinning() {
        List<String> sprint = frame("sprint");
        assertEquals("fill 385 5 477 19 99e2b233", sprint.get(0));
        // SPRINT in bold is 6 × 7 = 42 px, so 435 − 21 gives 414 for the same centre.
        assertEquals(List.of("text \"R\" [bold] 389 8 ffffffff shadow", "text \"SPRINT\" [bold] 414 8 ffffffff shadow"), sprint.subList(5, 7));
        // With both flags, the frame must match sneaking alone.
        assertEquals(frame("sneak"), frame("sneak sprint"));
    }

    @Test
    void nothingDrawn() {
        assertEquals(List.of(), frame("none"));
        assertEquals(List.of(), frame(null));
        module.setActive(false);
        assertEquals(List.of(), frame("sneak"));
    }

    @Test
    void position() {
        // Custom keeps the default 92 × 14 box: 20 + 92 = 112 and 30 + 14 = 44.
        assertEquals("fill 20 30 112 44 9920b95a", frame("sneak", "positionMode", "Custom", "x", 20, "y", 30).get(0));
        assertTrue(setting("x").isVisible() && setting("y").isVisible());
        assertFalse(setting("rightOffset").isVisible() || setting("topOffset").isVisible());
        assertEquals("fill 380 7 472 21 9920b95a", frame("sneak", "positionMode", "TopRight", "rightOffset", 100, "topOffset", 7).get(0));
        assertFalse(setting("x").isVisible() || setting("y").isVisible());
        assertTrue(setting("rightOffset").isVisible() && setting("topOffset").isVisible());
        assertEquals("10", setting("rightOffset").display());
        frame("none", "rightOffset", 80);
        assertEquals("0", setting("rightOffset").display());
    }

    @Test
    void boxStyle() {
        ColorValue withAlpha = ColorValue.of(new Color(0x11223344, true), false);
        // The expected bottom colour keeps the box's 0x99 alpha, not the colour's own 0x11.
        assertEquals("gradient 385 5 477 19 9920b95a 99223344", frame("sneak", "gradient", true, "sneakColor2", withAlpha).get(0));
        assertEquals("fill 385 5 445 25 99223344", frame("sneak", "gradient", false, "sneakColor", withAlpha, "width", 60, "height", 20).get(0));
        // Width 60 and the sneak colour from the line above still hold, so the unrounded top edge
        // runs the full 385 to 444, while the rounded default leaves out one column at each end.
        assertEquals("hline 385 444 5 d0f0f0f0", frame("sneak", "roundedOutline", false).get(1));
        // Without the border, only the fill and the two texts remain.
        assertEquals(3, frame("sneak", "border", false).size());
    }

    @Test
    void text() {
        // Normal text is 6 px a letter, so SNEAK is 30 px and 435 − 15 gives 420.
        assertEquals(List.of("text \"S\" [] 389 8 ffffffff plain", "text \"SNEAK\" [] 420 8 ffffffff plain"),
                frame("sneak", "shadowText", false, "textStyle", "Normal").subList(5, 7));
        assertEquals("text \"SNEAK\" [italic] 420 8 ffffffff plain", frame("sneak", "textStyle", "Italic").get(6));
        assertEquals("text \"SNEAK\" [bold, italic] 418 3 ff123456 plain",
                frame("sneak", "textStyle", "BoldItalic", "textYOffset", -2, "textColor", ColorValue.of(new Color(0x123456), false)).get(6));
        // The style, offset and colour from the line above still apply here.
        assertEquals("text \"Sneak\" [bold, italic] 418 3 ff123456 plain", frame("sneak", "uppercase", false).get(6));
    }

    @Test
    void icon() {
        // With the icon on the right and padding 6, SNEAK's left edge moves from 418 to 410.
        assertEquals(List.of("text \"S\" [bold] 464 8 ffffffff shadow", "text \"SNEAK\" [bold] 410 8 ffffffff shadow"),
                frame("sneak", "iconSide", "Right", "iconPadding", 6).subList(5, 7));
        // iconSide Right carries over from the line above; a blank custom icon is expected to be
        // drawn as "?".
        assertEquals("text \"?\" [bold] 464 8 ffffffff shadow", frame("sneak", "sneakIcon", " ").get(5));
        assertTrue(setting("sneakIcon").isVisible() && setting("sprintIcon").isVisible());
        assertEquals("text \"o\" [bold] 464 8 ffffffff shadow", frame("sneak", "iconMode", "Dot").get(5));
        assertFalse(setting("sneakIcon").isVisible() || setting("sprintIcon").isVisible());
        assertTrue(setting("iconSide").isVisible());
        assertEquals("text \">\" [bold] 464 8 ffffffff shadow", frame("sneak", "iconMode", "Arrow").get(5));
        // With no icon, the sixth call is already the label.
        assertEquals(List.of("text \"SNEAK\" [bold] 414 8 ffffffff shadow"), frame("sneak", "iconMode", "None").subList(5, 6));
        assertFalse(setting("iconSide").isVisible());
    }
}

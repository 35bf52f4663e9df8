/*
 * Drives the mod through the stub client's text actions and compares the line printed after
 * frames, which pairs fov, sensitivity, bobbing and distance with their values. The mod is
 * constructed once so its listeners exist, and each test starts from a released key, first person
 * and a config with animation off.
 */
package lorvivo;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.*;

class LorviVoTest {
    /**
     * 17.50 is 70 × defZoom 0.25 and 0.125 is sensitivity 0.5 × 0.25; bobbing is false because
     * allowBobbing defaults to false.
     */
    static final String ZOOMED = "fov 17.50 sensitivity 0.125 bobbing false distance 4.00";
    static final String NORMAL = "fov 70.00 sensitivity 0.500 bobbing true distance 4.00";

    @BeforeAll
    static void construct() { new LorviVo(); }

    /**
     * Each call overwrites the whole file, so any key left out reads as its default, which is why
     * later calls repeat animation = false.
     */
    static void config(String toml) throws Exception { loadConfig(Files.writeString(Path.of("target/lorvivo-client.toml"), toml)); }

    /**
     * Word 1 of the printed line is the FOV value and word 7 the distance.
     */
    static double seen(int word, String actions) { return Double.parseDouble(play(actions).split(" ")[word]); }

    @BeforeEach
    void unzoom() throws Exception {
        config("animation = false");
        play("release 86\ncamera THIRD_PERSON_BACK\nframes 2\ncamera FIRST_PERSON\nframes 2");
    }

    @Test
    void loadRegistersClientConfig() {
        assertSame(LorviVoConfig.CONFIG_SPEC, ModLoadingContext.get().clientConfig);
    }

    @Test
    void controlsRegisterNamedZoomKey() throws Exception {
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        RegisterKeyMappingsEvent.BUS.post(event);
        assertEquals(86, event.mappings.get(0).key);
        assertTrue(new String(getClass().getResourceAsStream("/assets/lorvivo/lang/en_us.json").readAllBytes())
                .contains('"' + event.mappings.get(0).name + '"'));
    }

    @Test
    void settingsOutOfRangeGiveDefaults() throws Exception {
        config("defZoom = 0.5\nscrollStep = 9.0\nanimation = false");
        // 0.5 is in range, so the FOV is 70 × 0.5 = 35; scrollStep 9.0 is above its maximum of
        // 4.0, so scroll 1 uses the default 1.25 and gives 35 × 1.25 = 43.75.
        assertEquals(35, seen(1, "press 86\nframes 2"));
        assertEquals(43.75, seen(1, "scroll 1\nframes 1"));
    }

    @Test
    void firstPersonZoomThenRestore() throws Exception {
        assertEquals(ZOOMED, play("press 86\nframes 2"));
        assertEquals(NORMAL, play("release 86\nframes 2"));
        config("animation = false\nallowBobbing = true");
        assertEquals(ZOOMED.replace("false", "true"), play("press 86\nframes 2"));
    }

    @Test
    void scrollIsTakenAndClampedOnlyWhileHeld() throws Exception {
        config("animation = false\nminZoom = 0.2\nmaxZoomOut = 2.4");
        assertEquals("scroll taken", play("press 86\nframes 1\nscroll -1"));
        // The first scroll -1 took 0.25 to 0.2; this one would give 0.16, but minZoom holds it at
        // 0.2, and 70 × 0.2 = 14.
        assertEquals(14, seen(1, "scroll -1\nframes 1"));
        // Distance starts at 4 × defZoomOut 2.0 = 8; one step gives 2.5, which maxZoomOut caps at
        // 2.4, so 4 × 2.4 = 9.6.
        assertEquals(9.6, seen(7, "camera THIRD_PERSON_BACK\nframes 1\nscroll 1\nframes 1"));
        assertEquals("scroll passed on", play("release 86\nscroll 1"));
    }

    @Test
    void thirdPersonZoomOutAndSwitchCancels() {
        assertEquals(NORMAL.replace("4.00", "8.00"),
                play("press 86\nframes 1\nrelease 86\nframes 1\ncamera THIRD_PERSON_BACK\npress 86\nframes 2"));
        assertEquals(ZOOMED, play("camera FIRST_PERSON\nframes 2"));
        assertEquals(NORMAL, play("camera THIRD_PERSON_FRONT\nframes 1"));
        assertEquals(4, seen(7, "release 86\nframes 2"));
    }

    @Test
    void animationEasesTowardTarget() throws Exception {
        config("defZoom = 0.5");
        double fov = seen(1, "press 86\nframes 2"), distance = seen(7, "camera THIRD_PERSON_BACK\nframes 2");
        assertTrue(fov > 35 && fov < 70 && distance > 4 && distance < 8, fov + " " + distance);
    }
}

/*
 * Defines the mod's client settings, eight bounded numbers and two switches, on one shared
 * ForgeConfigSpec builder, and exposes the built spec for registration. The single CONFIG instance
 * holds ConfigValue handles rather than copies, so callers read the current value with get() each
 * time.
 */
package lorvivo;

import net.minecraftforge.common.ForgeConfigSpec;

public class LorviVoConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final LorviVoConfig CONFIG = new LorviVoConfig(BUILDER);
    /**
     * Must stay below CONFIG: static fields initialise top to bottom, and the constructor has to
     * define every value on BUILDER before build() runs.
     */
    public static final ForgeConfigSpec CONFIG_SPEC = BUILDER.build();

    public final ForgeConfigSpec.ConfigValue<Double> defZoom, minZoom, maxZoom, scrollStep, defZoomOut, minZoomOut,
            maxZoomOut, animSpeed;
    public final ForgeConfigSpec.ConfigValue<Boolean> animation, allowBobbing;

    private LorviVoConfig(ForgeConfigSpec.Builder builder) {
        defZoom = builder.defineInRange("defZoom", 0.25, 0.01, 1.0);
        minZoom = builder.defineInRange("minZoom", 0.05, 0.01, 1.0);
        maxZoom = builder.defineInRange("maxZoom", 1.0, 0.01, 1.0);
        scrollStep = builder.defineInRange("scrollStep", 1.25, 1.0, 4.0);
        defZoomOut = builder.defineInRange("defZoomOut", 2.0, 1.0, 16.0);
        minZoomOut = builder.defineInRange("minZoomOut", 1.0, 1.0, 16.0);
        maxZoomOut = builder.defineInRange("maxZoomOut", 8.0, 1.0, 16.0);
        animSpeed = builder.defineInRange("animSpeed", 10.0, 0.1, 100.0);
        animation = builder.define("animation", true);
        allowBobbing = builder.define("allowBobbing", false);
    }
}

// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /**
     * Each registerConfig call replaces it; Forge keeps every registered config.
     */
    public ForgeConfigSpec clientConfig;

    public static ModLoadingContext get() { return INSTANCE; }

    // CLIENT is the only type.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { clientConfig = spec; }
}

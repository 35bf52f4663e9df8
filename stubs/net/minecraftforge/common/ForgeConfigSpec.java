// Stand-in for Forge's ForgeConfigSpec: typed values read from a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;

public class ForgeConfigSpec {
    private Config config = Config.inMemory();

    // A missing file reads as all defaults.
    public void load(Path file) { config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING); }

    public interface ConfigValue<T> { T get(); }

    // A value that is missing, mistyped or out of range reads as its default.
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) {
            return () -> spec.config.get(path) instanceof Number n && n.doubleValue() >= min
                    && n.doubleValue() <= max ? n.doubleValue() : defaultValue;
        }

        public ConfigValue<Boolean> define(String path, boolean defaultValue) {
            return () -> spec.config.get(path) instanceof Boolean b ? b : defaultValue;
        }

        public ForgeConfigSpec build() { return spec; }
    }
}

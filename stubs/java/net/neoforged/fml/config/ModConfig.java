// Stand-in for NeoForge: a mod's config file, <modid>-<type>.toml under run/config.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.Locale;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Type getType() { return type; }

    public Path getFullPath() { return Path.of("run", "config", fileName); }

    /** Reads the file into the spec's values, writing it first (or again, corrected) when missing or invalid. */
    public void load() { spec.load(getFullPath()); }

    public enum Type {
        COMMON
    }
}

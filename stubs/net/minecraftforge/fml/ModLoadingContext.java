// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static String activeModId;

    public static ModLoadingContext get() {
        return new ModLoadingContext();
    }

    // The game directory is the working directory.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Path.of("config", activeModId + "-" + type.name().toLowerCase() + ".toml");
        // A missing file stays missing; Forge writes one with defaults.
        spec.config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
    }
}

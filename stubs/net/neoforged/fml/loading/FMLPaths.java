// Stand-in for the loader's paths; the game folder is the working one.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { return Path.of("config"); }
}

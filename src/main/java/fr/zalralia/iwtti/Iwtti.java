/*
 * Mod entry point. Constructing it loads the config through ConfigManager into the static CONFIG,
 * which stays null until then, and GSON is a shared pretty-printing instance.
 */
package fr.zalralia.iwtti;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import fr.zalralia.iwtti.config.ConfigManager;
import fr.zalralia.iwtti.config.ServerConfig;
import net.neoforged.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Iwtti.MODID)
public class Iwtti {
    public static final String MODID = "iwtti";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static ServerConfig CONFIG;

    public Iwtti() {
        CONFIG = ConfigManager.loadOrGenerateDefaults();
    }
}

/*
 * Reads the mod's JSON settings from the loader config folder and returns them as a ServerConfig,
 * rewriting the file each time so it matches the current fields. Any failure, including a missing
 * file, falls back to writing and returning defaults.
 */
package fr.zalralia.iwtti.config;

import fr.zalralia.iwtti.Iwtti;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public class ConfigManager {

    // Load or create default config.
    public static ServerConfig loadOrGenerateDefaults()  {
        Path configFile = FMLPaths.CONFIGDIR.get().resolve("iwtti-config.json");
        ServerConfig readConfig;

        try (BufferedReader reader = Files.newBufferedReader(configFile)) {
            readConfig = Iwtti.GSON.fromJson(reader, ServerConfig.class);
            // Gson yields null for an empty file, so defaults stand in before the file is
            // rewritten.
            if (readConfig == null) readConfig = new ServerConfig();

            Writer writer = new FileWriter(configFile.toFile());
            Iwtti.GSON.toJson(readConfig, writer);
            writer.close();

        } catch (Exception e) {
            // A missing file is the normal first run, so only other errors print a trace.
            if (!(e instanceof NoSuchFileException)) e.printStackTrace();

            try {
                File folder = configFile.toFile().getParentFile();
                if (!folder.exists())
                    folder.mkdirs();

                Writer writer = new FileWriter(configFile.toFile());
                Iwtti.GSON.toJson(new ServerConfig(), writer);
                writer.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            readConfig = new ServerConfig();
        }
        return readConfig;
    }

}

/*
 * Holds the mod's options as public fields with defaults and builds them from a properties file.
 * load reads the file if there is one, then passes each field's default through the read overload
 * for the field's type, so an absent or blank key leaves the default. The result is handed to the
 * layer builder and to Generation164.begin.
 */
package com.fenrivo.unchangedworld.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The mod's settings; the defaults give an unchanged 1.6.4 world. */
public class Settings164
{
    /** 0 is 1.6.4, 1 the 1.1 biome list on 1.6.4 land, 2 beta land. */
    public int biomeLayout = 0;
    public int biomeSize = 4;
    public boolean climateZones = false;
    public boolean newBiomes = false;
    public boolean moddedBiomes = false;
    /** The weight of each vanilla biome where every modded biome weighs 1. */
    public int vanillaBiomeWeight = 1;
    public boolean chestBooks1710 = false;
    public boolean doubleTallGrass = false;

    /**
     * Reads the settings from a properties file whose keys are the field names; a missing file,
     * or an absent or blank key, keeps the default.
     */
    public static Settings164 load(File file) throws IOException
    {
        Properties properties = new Properties();

        // A missing path or a directory leaves Properties empty, so every field keeps its default;
        // a file that exists but can't be read throws IOException to the caller.
        if (file.isFile())
        {
            try (InputStream in = new FileInputStream(file))
            {
                properties.load(in);
            }
        }

        // Starting from a fresh instance lets each read fall back to that field's declared
        // default.
        Settings164 settings = new Settings164();
        settings.biomeLayout = read(properties, "biomeLayout", settings.biomeLayout);
        settings.biomeSize = read(properties, "biomeSize", settings.biomeSize);
        settings.climateZones = read(properties, "climateZones", settings.climateZones);
        settings.newBiomes = read(properties, "newBiomes", settings.newBiomes);
        settings.moddedBiomes = read(properties, "moddedBiomes", settings.moddedBiomes);
        settings.vanillaBiomeWeight = read(properties, "vanillaBiomeWeight", settings.vanillaBiomeWeight);
        settings.chestBooks1710 = read(properties, "chestBooks1710", settings.chestBooks1710);
        settings.doubleTallGrass = read(properties, "doubleTallGrass", settings.doubleTallGrass);
        return settings;
    }

    private static int read(Properties properties, String key, int value)
    {
        String text = properties.getProperty(key, "").trim();
        // Surrounding spaces are trimmed, but a non-numeric value such as "four" throws
        // NumberFormatException instead of falling back to the default.
        return text.isEmpty() ? value : Integer.parseInt(text);
    }

    private static boolean read(Properties properties, String key, boolean value)
    {
        String text = properties.getProperty(key, "").trim();
        // Boolean.parseBoolean gives true only for "true" in any case; any other non-blank text,
        // such as "yes", gives false, not the default.
        return text.isEmpty() ? value : Boolean.parseBoolean(text);
    }
}

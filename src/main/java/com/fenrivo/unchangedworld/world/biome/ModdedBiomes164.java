/*
 * Sorts biome ids by the package of the class registered at them: a class under net.minecraft.
 * counts as the game's, any other as a mod's, and an empty id as neither. biomes() collects the
 * modded ones from ids 0 to 127 in id order, and that order fixes where GenLayerBiome164 puts them
 * in its lists.
 */
package com.fenrivo.unchangedworld.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;

/** Tells the game's own biomes from those that mods register. */
public final class ModdedBiomes164
{
    private ModdedBiomes164()
    {
    }

    /** Whether a biome is registered at id and its class is the game's own. */
    public static boolean isVanilla(int id)
    {
        BiomeGenBase biome = BiomeGenBase.func_150568_d(id);
        // Only the runtime class name is checked, so a mod's subclass of a game biome counts as
        // modded; SnowyModBiome in the tests relies on this.
        return biome != null && biome.getClass().getName().startsWith("net.minecraft.");
    }

    /** Whether a biome is registered at id and its class is a mod's. */
    public static boolean isModded(int id)
    {
        return BiomeGenBase.func_150568_d(id) != null && !isVanilla(id);
    }

    /** The modded biomes registered below the variant ids. */
    public static List<BiomeGenBase> biomes()
    {
        List<BiomeGenBase> biomes = new ArrayList<BiomeGenBase>();

        // Ids from 128 up are left out, so a biome registered there is reached only through
        // GenLayerSubBiome164, from a lower id.
        for (int id = 0; id < 128; ++id)
        {
            if (isModded(id))
            {
                biomes.add(BiomeGenBase.func_150568_d(id));
            }
        }

        return biomes;
    }
}

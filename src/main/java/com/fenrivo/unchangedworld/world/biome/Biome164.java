/*
 * Maps a game biome to one of two shared instances that carry only whether it snows. A biome
 * counts as snowy if its own func_150559_j says so, or if its id is one of the two compared ids
 * and a game class is registered there.
 */
package com.fenrivo.unchangedworld.world.biome;

import net.minecraft.world.biome.BiomeGenBase;

/** What 1.6.4 knew of a biome. */
public final class Biome164
{
    private static final Biome164 SNOWY = new Biome164(true);
    private static final Biome164 NOT_SNOWY = new Biome164(false);

    public final boolean enableSnow;

    private Biome164(boolean enableSnow)
    {
        this.enableSnow = enableSnow;
    }

    /**
     * The snow of 1.6.4 for the game's biomes that 1.6.4 had, where only taiga and taiga hills
     * differ from the game's own, which holds for every later or modded biome.
     */
    public static Biome164 get(BiomeGenBase biome)
    {
        int id = biome.field_76756_M;
        boolean taiga = id == BiomeGenBase.field_76768_g.field_76756_M || id == BiomeGenBase.field_76784_u.field_76756_M;
        // && binds tighter than ||, so this reads as (taiga && vanilla) || func_150559_j().
        return taiga && ModdedBiomes164.isVanilla(id) || biome.func_150559_j() ? SNOWY : NOT_SNOWY;
    }
}

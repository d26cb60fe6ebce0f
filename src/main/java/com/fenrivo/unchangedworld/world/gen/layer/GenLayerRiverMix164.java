/*
 * Combines two chains over the same area, the biome layer as parent and the river layer, and
 * reseeds both together. A cell keeps its biome when it holds field_76771_b's or field_150575_M's
 * id, or when the river value is negative. Otherwise the river value marks a river, and the cell
 * takes one of three river ids chosen by the biome under it.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import com.fenrivo.unchangedworld.world.biome.Biome164;
import com.fenrivo.unchangedworld.world.biome.ModdedBiomes164;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/** Lays the rivers (values >= 0 of the river layer) over the biomes, frozen where it is snowy. */
public class GenLayerRiverMix164 extends GenLayer
{
    private final GenLayer rivers;
    private final boolean moddedBiomes;

    public GenLayerRiverMix164(long seed, GenLayer biomes, GenLayer rivers, boolean moddedBiomes)
    {
        super(seed);
        this.field_75909_a = biomes;
        this.rivers = rivers;
        this.moddedBiomes = moddedBiomes;
    }

    @Override
    public void func_75905_a(long worldSeed)
    {
        super.func_75905_a(worldSeed);
        // The river layer isn't reached through the parent, so it must be seeded here or it would
        // never get the world seed.
        this.rivers.func_75905_a(worldSeed);
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int[] biomes = this.field_75909_a.func_75904_a(x, z, width, height);
        int[] rivers = this.rivers.func_75904_a(x, z, width, height);
        int[] outputs = IntCache.func_76445_a(width * height);

        for (int i = 0; i < width * height; ++i)
        {
            int biome = biomes[i];

            // A negative river value means no river, and rivers never replace the two listed ids.
            if (biome == BiomeGenBase.field_76771_b.field_76756_M || biome == BiomeGenBase.field_150575_M.field_76756_M || rivers[i] < 0)
            {
                outputs[i] = biome;
            }
            else if (biome == BiomeGenBase.field_76774_n.field_76756_M || this.moddedBiomes && ModdedBiomes164.isModded(biome) && Biome164.get(BiomeGenBase.func_150568_d(biome)).enableSnow)
            {
                // Taken for the snowy land id, or for a modded biome that snows when moddedBiomes
                // is on; with moddedBiomes off, such a biome gets the plain river id below.
                outputs[i] = BiomeGenBase.field_76777_m.field_76756_M;
            }
            else if (biome == BiomeGenBase.field_76789_p.field_76756_M || biome == BiomeGenBase.field_76788_q.field_76756_M)
            {
                // Both listed ids map to field_76788_q, so a river through field_76789_p takes
                // that id.
                outputs[i] = BiomeGenBase.field_76788_q.field_76756_M;
            }
            else
            {
                // Every other biome gets this id, including game biomes that snow other than
                // field_76774_n.
                outputs[i] = BiomeGenBase.field_76781_i.field_76756_M;
            }
        }

        return outputs;
    }
}

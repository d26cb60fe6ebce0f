/*
 * Without modded biomes, returns the parent's array as is and draws nothing. With them, it reads
 * the parent with a one-cell border and checks each cell's four side neighbours. A cell surrounded
 * by its own id, below MUTATION, whose id and id + MUTATION are both modded, becomes id + MUTATION
 * on a 1-in-3 draw.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import com.fenrivo.unchangedworld.world.biome.ModdedBiomes164;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * The modded counterpart of the hills rule: with modded biomes, a modded cell whose four cardinal
 * neighbours equal it becomes, on 1 cell in 3, the modded biome registered at its id + 128.
 */
public class GenLayerSubBiome164 extends GenLayer
{
    private final boolean moddedBiomes;

    public GenLayerSubBiome164(long seed, GenLayer parent, boolean moddedBiomes)
    {
        super(seed);
        this.field_75909_a = parent;
        this.moddedBiomes = moddedBiomes;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        if (!this.moddedBiomes)
        {
            return this.field_75909_a.func_75904_a(x, z, width, height);
        }

        // The parent area is one cell larger on every side, so width 10 reads 12 wide starting at
        // x - 1.
        int pw = width + 2;
        int[] inputs = this.field_75909_a.func_75904_a(x - 1, z - 1, pw, height + 2);
        int[] outputs = IntCache.func_76445_a(width * height);

        for (int cz = 0; cz < height; ++cz)
        {
            for (int cx = 0; cx < width; ++cx)
            {
                // Cell (cx, cz) sits at (cx + 1, cz + 1) in the padded input; with pw 12, cell
                // (0,0) is index 13 and its neighbours are 12, 14, 1 and 25.
                int i = cx + 1 + (cz + 1) * pw;
                int biome = inputs[i];
                func_75903_a(x + cx, z + cz);
                boolean inside = inputs[i - 1] == biome && inputs[i + 1] == biome && inputs[i - pw] == biome && inputs[i + pw] == biome;
                // The 1-in-3 draw is made last, only when all the other checks pass.
                outputs[cx + cz * width] = inside && biome < GenLayer164.MUTATION && ModdedBiomes164.isModded(biome) && ModdedBiomes164.isModded(biome + GenLayer164.MUTATION) && func_75902_a(3) == 0 ? biome + GenLayer164.MUTATION : biome;
            }
        }

        return outputs;
    }
}

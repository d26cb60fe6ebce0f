/*
 * Reseeds on each world cell and writes 2 or 3 at random for every positive parent value, and 0
 * for zero or below. Neighbouring land cells thus differ at random, which gives later river layers
 * edges to find inside the land.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/** Land (> 0) gets 2 or 3 at random, so that river borders can form inside it; ocean gets 0. */
public class GenLayerRiverInit164 extends GenLayer
{
    public GenLayerRiverInit164(long seed, GenLayer parent)
    {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int[] inputs = this.field_75909_a.func_75904_a(x, z, width, height);
        int[] outputs = IntCache.func_76445_a(width * height);

        for (int i = 0; i < width * height; ++i)
        {
            func_75903_a(x + i % width, z + i / width);
            // The draw is made only for land, so ocean cells use none of their sequence.
            outputs[i] = inputs[i] > 0 ? 2 + func_75902_a(2) : 0;
        }

        return outputs;
    }
}

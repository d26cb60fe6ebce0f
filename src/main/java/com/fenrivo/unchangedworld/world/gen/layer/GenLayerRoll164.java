/*
 * A source layer with no parent. It reseeds on each world cell and writes 1 when a draw below out
 * falls under chance, else 0, giving 1 on chance cells in out on average. GenLayerIsland164 uses
 * it with 1 and 10.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/** A layer without parent: 1 on chance cells in out, else 0. */
public class GenLayerRoll164 extends GenLayer
{
    private final int chance;
    private final int out;

    public GenLayerRoll164(long seed, int chance, int out)
    {
        super(seed);
        this.chance = chance;
        this.out = out;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int[] outputs = IntCache.func_76445_a(width * height);

        for (int i = 0; i < width * height; ++i)
        {
            func_75903_a(x + i % width, z + i / width);
            // With chance 1 and out 10, only a draw of 0 gives 1; chance >= out gives 1
            // everywhere, and chance <= 0 gives 0 everywhere.
            outputs[i] = func_75902_a(this.out) < this.chance ? 1 : 0;
        }

        return outputs;
    }
}

/*
 * Runs GenLayerRoll164 at 1 in 10, then forces land on world cell (0,0) when the area covers it;
 * for an area from (-2,-3) with width 5, that cell is index 2 + 3 * 5 = 17.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

/** The first land layer: land (1) on 1 cell in 10, else ocean (0); world cell (0,0) is land. */
public class GenLayerIsland164 extends GenLayerRoll164
{
    public GenLayerIsland164(long seed)
    {
        super(seed, 1, 10);
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int[] outputs = super.func_75904_a(x, z, width, height);

        // The origin lies inside when x <= 0 < x + width and z <= 0 < z + height.
        if (x <= 0 && z <= 0 && -x < width && -z < height)
        {
            outputs[-x - z * width] = 1;
        }

        return outputs;
    }
}

/*
 * Doubles the parent's resolution. It reads the parent cells under the area plus one extra row and
 * column. Each cell, with its east, south and south-east neighbours, expands into a 2x2 block of a
 * scratch array, and the requested window is copied out of it. Draws are seeded by parent cell, so
 * a 2x2 block is the same in any area that includes it. corner picks the bottom-right cell, Fuzzy
 * overrides only that pick, and magnify chains zooms with consecutive seeds.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Doubles the resolution: each parent cell becomes 2x2, the top-left keeps it, the top-right and
 * bottom-left take it or their east / south neighbour at random, the bottom-right the most common
 * of the four corners, ties at random.
 */
public class GenLayerZoom164 extends GenLayer
{
    public GenLayerZoom164(long seed, GenLayer parent)
    {
        super(seed);
        this.field_75909_a = parent;
    }

    /** Zooms layer times, salted seed, seed + 1, ... */
    public static GenLayer magnify(long seed, GenLayer layer, int times)
    {
        // Seed 1000 three times gives seeds 1000, 1001 and 1002, the last outermost; times 0
        // returns the layer unchanged.
        for (int i = 0; i < times; ++i)
        {
            layer = new GenLayerZoom164(seed + i, layer);
        }

        return layer;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int px = x >> 1;
        int pz = z >> 1;
        // With x = 3 and width 4: px = 1 and pw = (6 >> 1) - 1 + 2 = 4, so parent cells 1 to 4 are
        // read, and cell 4 serves only as a neighbour.
        int pw = ((x + width - 1) >> 1) - px + 2;
        int ph = ((z + height - 1) >> 1) - pz + 2;
        int[] inputs = this.field_75909_a.func_75904_a(px, pz, pw, ph);
        // The parent cells but the last row and column, each zoomed into 2x2.
        int zw = (pw - 1) * 2;
        int[] zoomed = new int[zw * (ph - 1) * 2];

        for (int j = 0; j < ph - 1; ++j)
        {
            for (int i = 0; i < pw - 1; ++i)
            {
                int a = inputs[i + j * pw];
                int b = inputs[i + 1 + j * pw];
                int c = inputs[i + (j + 1) * pw];
                int d = inputs[i + 1 + (j + 1) * pw];
                func_75903_a(px + i, pz + j);
                int k = i * 2 + j * 2 * zw;
                zoomed[k] = a;
                // The draw order per cell (right, bottom, then corner) is fixed; changing it
                // changes every zoomed map.
                zoomed[k + 1] = func_75902_a(2) == 0 ? a : b;
                zoomed[k + zw] = func_75902_a(2) == 0 ? a : c;
                zoomed[k + zw + 1] = corner(a, b, c, d);
            }
        }

        int[] outputs = IntCache.func_76445_a(width * height);

        for (int cz = 0; cz < height; ++cz)
        {
            // An odd x or z skips the first zoomed column or row; for x = 3 the scratch starts at
            // block 2, so the copy starts at its column 1.
            System.arraycopy(zoomed, (x & 1) + (cz + (z & 1)) * zw, outputs, cz * width, width);
        }

        return outputs;
    }

    /** The bottom-right cell of a zoomed 2x2 from the four parent cells around it. */
    protected int corner(int a, int b, int c, int d)
    {
        // With a = 5, b = 5, c = 7, d = 7 and start 2, 7 is counted first with 2, and 5's equal
        // count doesn't replace it, so 7 wins.
        int[] values = {a, b, c, d};
        // Starting at a random corner settles a tie at random.
        int start = func_75902_a(4);
        int best = values[start];
        int bestCount = 0;

        for (int i = 0; i < 4; ++i)
        {
            int value = values[(start + i) % 4];
            int count = 0;

            for (int other : values)
            {
                if (other == value)
                {
                    ++count;
                }
            }

            if (count > bestCount)
            {
                best = value;
                bestCount = count;
            }
        }

        return best;
    }

    /** A zoom whose bottom-right cell takes one of the four corners at random. */
    public static class Fuzzy extends GenLayerZoom164
    {
        public Fuzzy(long seed, GenLayer parent)
        {
            super(seed, parent);
        }

        @Override
        protected int corner(int a, int b, int c, int d)
        {
            // Every corner is equally likely, however many of them share a value, and this uses
            // one draw just as corner does.
            return new int[]{a, b, c, d}[func_75902_a(4)];
        }
    }
}

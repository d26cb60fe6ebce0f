/*
 * Zooms the parent four times to block scale by a jittered nearest-point lookup. Each parent cell
 * gets a random point within its 4x4 block span, and each block takes the value of the closest of
 * the four points in the 2x2 cells around it. The parent area is sized to cover every block's
 * candidate cells. Points are seeded by world cell, so a block's value doesn't depend on where the
 * area starts.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Zooms x4 to block scale: each parent cell gets a point at random inside it, and each block takes
 * the value of the nearest of the four points around it.
 */
public class GenLayerVoronoiZoom164 extends GenLayer
{
    public GenLayerVoronoiZoom164(long seed, GenLayer parent)
    {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        // Parent cell i spans blocks 4i to 4i + 3, so the points around a block lie in cells
        // (block - 2) >> 2 and the one after.
        int px = (x - 2) >> 2;
        int pz = (z - 2) >> 2;
        // With x = 0 and width 8: px = -1 and pw = (5 >> 2) + 1 + 2 = 4, covering cells -1 to 2,
        // the candidates of blocks 0 to 7.
        int pw = ((x + width - 3) >> 2) - px + 2;
        int ph = ((z + height - 3) >> 2) - pz + 2;
        int[] inputs = this.field_75909_a.func_75904_a(px, pz, pw, ph);
        double[] pointX = new double[pw * ph];
        double[] pointZ = new double[pw * ph];

        for (int i = 0; i < pw * ph; ++i)
        {
            func_75903_a(px + i % pw, pz + i / pw);
            // The offset runs from 0 to 1023/256, just under 4, so the point stays inside its
            // cell's span of four blocks.
            pointX[i] = (px + i % pw) * 4 + func_75902_a(1024) / 256.0;
            pointZ[i] = (pz + i / pw) * 4 + func_75902_a(1024) / 256.0;
        }

        int[] outputs = IntCache.func_76445_a(width * height);

        for (int cz = 0; cz < height; ++cz)
        {
            for (int cx = 0; cx < width; ++cx)
            {
                // Distances are measured from block centres.
                double bx = x + cx + 0.5;
                double bz = z + cz + 0.5;
                // Index in the parent area of the first candidate cell; the other three lie right
                // of it, below it and diagonally.
                int first = ((x + cx - 2) >> 2) - px + (((z + cz - 2) >> 2) - pz) * pw;
                int nearest = first;

                for (int k : new int[]{first + 1, first + pw, first + pw + 1})
                {
                    // Strict less-than keeps the earlier candidate on a tie, in the order first,
                    // right, below, diagonal.
                    if (distance(pointX[k] - bx, pointZ[k] - bz) < distance(pointX[nearest] - bx, pointZ[nearest] - bz))
                    {
                        nearest = k;
                    }
                }

                outputs[cx + cz * width] = inputs[nearest];
            }
        }

        return outputs;
    }

    private static double distance(double dx, double dz)
    {
        // The squared distance is enough for comparing, so no square root is taken.
        return dx * dx + dz * dz;
    }
}

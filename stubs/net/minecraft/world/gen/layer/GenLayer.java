package net.minecraft.world.gen.layer;

/**
 * Stand-in for Minecraft 1.7.10's GenLayer, which no registry serves: a layer of the biome map with
 * its salt, its parent and a per-cell generator. Its mix of seeds is this project's own.
 */
public abstract class GenLayer
{
    private final long salt;
    private long worldSeed;
    private long chunkSeed;
    protected GenLayer field_75909_a;

    public GenLayer(long seed)
    {
        this.salt = mix(seed, seed);
    }

    /** Seeds this layer from the world seed and its salt, then its parent chain. */
    public void func_75905_a(long worldSeed)
    {
        this.worldSeed = mix(worldSeed, this.salt);

        if (this.field_75909_a != null)
        {
            this.field_75909_a.func_75905_a(worldSeed);
        }
    }

    /** Seeds the per-cell generator for the cell at x, z. */
    public void func_75903_a(long x, long z)
    {
        this.chunkSeed = mix(mix(this.worldSeed, x), z);
    }

    /** The next value of the per-cell generator, in [0, bound). */
    protected int func_75902_a(int bound)
    {
        this.chunkSeed = mix(this.chunkSeed, this.salt);
        // The unsigned shift keeps the result non-negative, where the game's draw adds the bound
        // to a negative remainder.
        return (int) ((this.chunkSeed >>> 1) % bound);
    }

    public abstract int[] func_75904_a(int x, int z, int width, int height);

    /** A 64-bit finaliser over both values, so nearby inputs give unrelated outputs. */
    private static long mix(long a, long b)
    {
        long h = (a ^ Long.rotateLeft(b, 29)) * 0x9E3779B97F4A7C15L + b;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L;
        return h ^ (h >>> 29);
    }
}

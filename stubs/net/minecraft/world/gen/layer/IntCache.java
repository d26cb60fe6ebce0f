package net.minecraft.world.gen.layer;

/** Stand-in for Minecraft 1.7.10's IntCache, which no registry serves: hands out int arrays. */
public class IntCache
{
    public static int[] func_76445_a(int size)
    {
        // Always new and zeroed; the game reuses pooled arrays.
        return new int[size];
    }
}

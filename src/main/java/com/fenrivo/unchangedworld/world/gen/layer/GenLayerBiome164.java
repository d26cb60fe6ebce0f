/*
 * At construction, builds five weighted id lists: four climate zone lists and the land list. They
 * are filled from the game biomes, optionally the later biomes, and, when enabled, each registered
 * modded biome. For each cell it takes the parent's value and, only for land or the snowy value,
 * reseeds on the world cell and draws from the zone list or the land list. climate may be null;
 * when it isn't, recolour must be given too, and both are reseeded with this layer and read over
 * the same area.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import java.util.ArrayList;
import java.util.List;

import com.fenrivo.unchangedworld.world.biome.Biome164;
import com.fenrivo.unchangedworld.world.biome.ModdedBiomes164;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Turns land (1) and snowy land (ice plains) into biomes picked by weight; ocean and every other
 * value pass through. With climate zones, a land cell whose recolour value is 1 picks from the list
 * of its zone instead.
 */
public class GenLayerBiome164 extends GenLayer
{
    /** The index of the land list in lists; the zones 0 to 3 take the first four. */
    private static final int LAND = 4;

    private final GenLayer climate;
    private final GenLayer recolour;
    private final boolean newBiomes;
    private final int vanillaBiomeWeight;
    /**
     * Each list repeats its ids by weight, so a uniform draw over the list's size is a weighted
     * pick; the lists only grow, and only in the constructor.
     */
    private final List<List<Integer>> lists = new ArrayList<List<Integer>>();

    public GenLayerBiome164(long seed, GenLayer parent, GenLayer climate, GenLayer recolour, boolean moddedBiomes, boolean newBiomes, boolean v164, int vanillaBiomeWeight)
    {
        super(seed);
        this.field_75909_a = parent;
        this.climate = climate;
        this.recolour = recolour;
        this.newBiomes = newBiomes;
        this.vanillaBiomeWeight = vanillaBiomeWeight;

        // Creates indexes 0 to LAND, five lists, before any add touches them.
        for (int i = 0; i <= LAND; ++i)
        {
            this.lists.add(new ArrayList<Integer>());
        }

        // The order of adds fixes the index each id sits at, so reordering them changes which
        // biome a given draw yields and therefore every map for a seed.
        add(LAND, BiomeGenBase.field_76769_d, BiomeGenBase.field_76767_f, BiomeGenBase.field_76770_e, BiomeGenBase.field_76780_h, BiomeGenBase.field_76772_c, BiomeGenBase.field_76768_g);
        add(0, BiomeGenBase.field_76769_d, BiomeGenBase.field_76772_c);
        add(1, BiomeGenBase.field_76767_f, BiomeGenBase.field_76772_c, BiomeGenBase.field_76780_h, BiomeGenBase.field_76782_w);
        add(2, BiomeGenBase.field_76767_f, BiomeGenBase.field_76770_e, BiomeGenBase.field_76768_g, BiomeGenBase.field_76772_c);
        add(3, BiomeGenBase.field_76774_n, BiomeGenBase.field_76768_g);

        if (v164)
        {
            // v164 adds one id to the land list only, not to any zone.
            add(LAND, BiomeGenBase.field_76782_w);
        }

        if (newBiomes)
        {
            add(LAND, BiomeGenBase.field_150583_P, BiomeGenBase.field_150585_R, BiomeGenBase.field_150588_X, BiomeGenBase.field_150578_U, BiomeGenBase.field_150607_aa, BiomeGenBase.field_150608_ab, BiomeGenBase.field_150584_S);
            add(0, BiomeGenBase.field_150588_X, BiomeGenBase.field_150607_aa, BiomeGenBase.field_150608_ab);
            add(1, BiomeGenBase.field_150583_P, BiomeGenBase.field_150585_R);
            add(2, BiomeGenBase.field_150578_U);
            add(3, BiomeGenBase.field_150584_S);
        }

        if (moddedBiomes)
        {
            for (BiomeGenBase biome : ModdedBiomes164.biomes())
            {
                add(LAND, biome);
                // A snowy modded biome joins zone 3 and any other joins zone 1, besides the land
                // list.
                add(Biome164.get(biome).enableSnow ? 3 : 1, biome);
            }
        }
    }

    /** Adds each biome to a list as often as it weighs: a vanilla one vanillaBiomeWeight, a modded one 1. */
    private void add(int list, BiomeGenBase... biomes)
    {
        for (BiomeGenBase biome : biomes)
        {
            // With vanillaBiomeWeight 3, six game ids and two modded ones give 18 + 2 = 20
            // entries, so each modded biome is drawn 1 time in 20; a weight of 0 leaves the game
            // ids out entirely.
            int weight = ModdedBiomes164.isVanilla(biome.field_76756_M) ? this.vanillaBiomeWeight : 1;

            for (int i = 0; i < weight; ++i)
            {
                this.lists.get(list).add(biome.field_76756_M);
            }
        }
    }

    @Override
    public void func_75905_a(long worldSeed)
    {
        // The side layers are separate chains not reached through the parent, so they are given
        // the same world seed here.
        super.func_75905_a(worldSeed);

        if (this.climate != null)
        {
            this.climate.func_75905_a(worldSeed);
            this.recolour.func_75905_a(worldSeed);
        }
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        int[] inputs = this.field_75909_a.func_75904_a(x, z, width, height);
        // Read over the same area as the parent, so index i names the same cell in all three
        // arrays.
        int[] zones = this.climate == null ? null : this.climate.func_75904_a(x, z, width, height);
        int[] recolours = this.climate == null ? null : this.recolour.func_75904_a(x, z, width, height);
        int[] outputs = IntCache.func_76445_a(width * height);
        // field_76774_n's id is both the snowy land value in the input and the fallback for a
        // snowy cell whose pick doesn't snow.
        int snowy = BiomeGenBase.field_76774_n.field_76756_M;

        for (int i = 0; i < width * height; ++i)
        {
            int land = inputs[i];
            outputs[i] = land;

            // Ocean and any id set by an earlier layer pass through unchanged and make no draw.
            if (land != 1 && land != snowy)
            {
                continue;
            }

            // Reseeding on the world cell makes a cell's draws independent of where the requested
            // area starts.
            func_75903_a(x + i % width, z + i / width);
            // Only cells where recolour gave 1 use their zone's list; others use the land list,
            // even with climate zones on.
            boolean zoned = zones != null && recolours[i] == 1;
            int biome = pick(zoned ? zones[i] : LAND);

            // Outside a zone, snowy land keeps its snowy id unless the drawn biome snows itself.
            if (land == snowy && !zoned && !Biome164.get(BiomeGenBase.func_150568_d(biome)).enableSnow)
            {
                biome = snowy;
            }

            // A mutated variant, for the hills rule to find.
            if (this.newBiomes && ModdedBiomes164.isVanilla(biome) && ModdedBiomes164.isVanilla(biome + GenLayer164.MUTATION) && func_75902_a(10) == 0)
            {
                biome += GenLayer164.MUTATION;
            }

            outputs[i] = biome;
        }

        return outputs;
    }

    private int pick(int list)
    {
        List<Integer> biomes = this.lists.get(list);
        // Uses the cell's draw sequence, so it must come after the reseed for that cell.
        return biomes.get(func_75902_a(biomes.size()));
    }
}

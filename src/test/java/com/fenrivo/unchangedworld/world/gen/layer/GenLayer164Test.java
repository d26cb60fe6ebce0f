/*
 * Tests the pipeline from GenLayer164.initializeAllBiomeGenerators directly, without Forge events,
 * reading index 0 over a square centred on the origin and collecting the ids found. The checks
 * cover determinism per seed, a sub-area matching the same cells of a larger area, which ids each
 * layout and option brings, and climate zones altering only layout 0. Constructing SnowyModBiome
 * registers it, and the modded test relies on that alone to see its ids.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.fenrivo.unchangedworld.world.Settings164;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;

/** The biome pipeline as the mod builds it, read at 1:4 of blocks as the game reads it. */
public class GenLayer164Test
{
    /**
     * Also the width of the modded map, so index i ± SIZE is the cell above or below.
     */
    private static final int SIZE = 1024;

    /** A biome of a mod, outside net.minecraft. */
    private static class SnowyModBiome extends BiomeGenBase
    {
        SnowyModBiome(int id)
        {
            super(id, true);
        }
    }

    private static int[] map(long seed, Settings164 settings, int size)
    {
        // -size / 2 centres the square, so size 256 covers -128 to 127 on each axis.
        return GenLayer164.initializeAllBiomeGenerators(seed, settings)[0].func_75904_a(-size / 2, -size / 2, size, size);
    }

    private static Settings164 layout(int biomeLayout)
    {
        Settings164 settings = new Settings164();
        settings.biomeLayout = biomeLayout;
        return settings;
    }

    private static Set<Integer> ids(int[] map)
    {
        Set<Integer> ids = new HashSet<Integer>();

        for (int id : map)
        {
            ids.add(id);
        }

        return ids;
    }

    @Test
    public void seedAndSettingsDecideTheMap()
    {
        assertArrayEquals(map(1L, layout(0), 256), map(1L, layout(0), 256));
        assertFalse(Arrays.equals(map(1L, layout(0), 256), map(2L, layout(0), 256)));
    }

    @Test
    public void partOfAnAreaReadsAsInTheLargerArea()
    {
        GenLayer blocks = GenLayer164.initializeAllBiomeGenerators(3L, layout(0))[1];
        int[] part = blocks.func_75904_a(5, -3, 40, 30);
        int[] whole = blocks.func_75904_a(-37, -21, 200, 170);

        for (int i = 0; i < part.length; ++i)
        {
            // The part starts at (5,-3), which is column 5 + 37 = 42 and row -3 + 21 = 18 of the
            // whole, so part cell i maps to whole index (i % 40 + 42) + (i / 40 + 18) * 200.
            assertEquals(whole[i % 40 + 42 + (i / 40 + 18) * 200], part[i]);
        }

        // Guards against a single-biome area, which would match trivially.
        assertTrue(ids(part).size() > 1);
    }

    /**
     * Layout 0 is read over twice SIZE so that rarer ids appear, while layouts 1 and 2 must lack
     * the listed ids anywhere in SIZE.
     */
    @Test
    public void layoutsGiveTheirOwnBiomes()
    {
        // jungle, mushroom island, desert and forest hills, beach, river
        assertTrue(ids(map(1L, layout(0), 2 * SIZE)).containsAll(Arrays.asList(21, 14, 17, 18, 16, 7)));
        // the jungles
        assertTrue(Collections.disjoint(ids(map(1L, layout(1), SIZE)), Arrays.asList(21, 22, 23)));
        // the jungles, the snowy biomes, hills, shores and mushroom islands
        assertTrue(Collections.disjoint(ids(map(1L, layout(2), SIZE)), Arrays.asList(21, 22, 23, 10, 11, 12, 13, 17, 18, 19, 14, 15, 16, 20, 25, 26)));
    }

    @Test
    public void newBiomesBringDeepOceanAndTheLaterBiomes()
    {
        Settings164 settings = layout(0);
        // Without new biomes no id reaches 24; with them the listed ids appear, along with some id
        // at 128 or above.
        assertTrue(ids(map(1L, settings, SIZE)).stream().allMatch(id -> id < 24));
        settings.newBiomes = true;
        Set<Integer> ids = ids(map(1L, settings, SIZE));
        assertTrue(ids.containsAll(Arrays.asList(24, 27, 29, 30, 32, 35, 38, 39)));
        assertTrue(ids.stream().anyMatch(id -> id >= 128));
    }

    @Test
    public void moddedBiomesBringRegisteredBiomesWithSubBiomesAndFrozenRivers()
    {
        // Registers a snowy mod biome at 100 and another at 228, which is 128 higher.
        new SnowyModBiome(100);
        new SnowyModBiome(228);
        Settings164 settings = layout(0);
        // moddedBiomes is off by default, so neither registered id appears.
        assertTrue(Collections.disjoint(ids(map(1L, settings, SIZE)), Arrays.asList(100, 228)));
        settings.moddedBiomes = true;
        int[] map = map(1L, settings, SIZE);
        assertTrue(ids(map).containsAll(Arrays.asList(100, 228)));
        boolean frozenRiverAcross = false;

        // Starting one row in and stopping one row early keeps i - SIZE and i + SIZE inside the
        // map.
        for (int i = SIZE; i < map.length - SIZE; ++i)
        {
            // Looks for an id 11 cell with id 100 on both sides, either across or down.
            frozenRiverAcross |= map[i] == 11 && (map[i - 1] == 100 && map[i + 1] == 100 || map[i - SIZE] == 100 && map[i + SIZE] == 100);
        }

        assertTrue(frozenRiverAcross);
    }

    @Test
    public void climateZonesChangeOnlyTheLayout164()
    {
        for (int biomeLayout = 0; biomeLayout < 2; ++biomeLayout)
        {
            Settings164 zoned = layout(biomeLayout);
            zoned.climateZones = true;
            // For layout 0 the maps must differ, and for layout 1 they must be equal.
            assertEquals(biomeLayout == 0, !Arrays.equals(map(1L, layout(biomeLayout), 512), map(1L, zoned, 512)));
        }
    }
}

/*
 * Builds and runs a chain of biome-map layers. initializeAllBiomeGenerators links GenLayer164
 * instances, each holding one cell rule, with other layer classes into land, river and biome
 * branches. The branches are chosen by the layout, size and flags in Settings164, and are joined
 * in a river mix wrapped by a voronoi zoom. When a layer is queried, func_75904_a asks its parent
 * for a window one cell larger on every side, seeds the per-cell RNG from each cell's world
 * position and lets the rule pick the value from that cell and its neighbours. The rules keep no
 * state of their own and draw only from the layer they are handed.
 */
package com.fenrivo.unchangedworld.world.gen.layer;

import com.fenrivo.unchangedworld.world.Settings164;
import com.fenrivo.unchangedworld.world.biome.Biome164;
import com.fenrivo.unchangedworld.world.biome.ModdedBiomes164;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * A {@link GenLayer} defined by a per-cell selection rule, used to build the 1.6.4 biome
 * pipeline. Its per-cell RNG is the one of {@link GenLayer}, seeded in
 * {@link GenLayer#func_75903_a}; the behaviour of each layer lives in the rules below.
 */
public class GenLayer164 extends GenLayer
{
    /**
     * A rule gets the layer so that it can draw from that cell's seeded RNG, the padded parent
     * array, the index of the cell within it and the padded row width. Neighbours are therefore
     * found at plus or minus 1 (west and east) and plus or minus width (north and south).
     */
    @FunctionalInterface
    private interface Rule
    {
        int pick(GenLayer164 layer, int[] inputs, int outputIndex, int width);
    }

    /** Offset from a biome id to the id of its mutated variant. */
    static final int MUTATION = 128;

    /**
     * Called once per output cell, always after that cell's RNG has been seeded.
     */
    private final Rule rule;

    private GenLayer164(long seed, GenLayer parent, Rule rule)
    {
        super(seed);
        // func_75904_a reads its input from this parent, so every GenLayer164 needs a non-null
        // parent.
        this.field_75909_a = parent;
        this.rule = rule;
    }

    /**
     * Builds the full biome pipeline for the given settings: the land layers, the river
     * layers, the biome layers, the biome/river mix and the voronoi zoom.
     */
    public static GenLayer[] initializeAllBiomeGenerators(long seed, Settings164 cfg)
    {
        // Layout 0 enables climate zones and new biomes, and layout 2 selects the beta chains. Any
        // other value uses the non-beta land chain and hills with both of those features off.
        boolean v164 = cfg.biomeLayout == 0;
        boolean beta = cfg.biomeLayout == 2;
        GenLayer layer = new GenLayerIsland164(1L);
        layer = new GenLayerZoom164.Fuzzy(2000L, layer);

        GenLayer climate;
        if (beta)
        {
            // The beta chain runs five addIslandBeta passes interleaved with four zooms, and the
            // last pass is the climate layer.
            layer = new GenLayer164(1L, layer, GenLayer164::addIslandBeta);
            layer = new GenLayerZoom164(2001L, layer);
            layer = new GenLayer164(2L, layer, GenLayer164::addIslandBeta);
            layer = new GenLayerZoom164(2002L, layer);
            layer = new GenLayer164(3L, layer, GenLayer164::addIslandBeta);
            layer = new GenLayerZoom164(2003L, layer);
            layer = new GenLayer164(3L, layer, GenLayer164::addIslandBeta);
            layer = new GenLayerZoom164(2004L, layer);
            climate = new GenLayer164(3L, layer, GenLayer164::addIslandBeta);
        }
        else
        {
            // The non-beta chain runs four addIsland passes and one addSnow pass across three
            // zooms, then finishes with mushroom seeding. addIsland passes after addSnow can
            // therefore meet field_76774_n cells.
            layer = new GenLayer164(1L, layer, GenLayer164::addIsland);
            layer = new GenLayerZoom164(2001L, layer);
            layer = new GenLayer164(2L, layer, GenLayer164::addIsland);
            layer = new GenLayer164(2L, layer, GenLayer164::addSnow);
            layer = new GenLayerZoom164(2002L, layer);
            layer = new GenLayer164(3L, layer, GenLayer164::addIsland);
            layer = new GenLayerZoom164(2003L, layer);
            layer = new GenLayer164(4L, layer, GenLayer164::addIsland);
            climate = new GenLayer164(5L, layer, GenLayer164::addMushroomIsland);
        }

        int biomeSize = cfg.biomeSize;
        GenLayer riverInit = new GenLayerRiverInit164(100L, climate);
        // The count biomeSize + 2 equals the biome branch's magnify by 2 plus its biomeSize zooms
        // in the loop below. For example, a biomeSize of 4 gives a count of 6.
        riverInit = GenLayerZoom164.magnify(1000L, riverInit, biomeSize + 2);
        riverInit = new GenLayer164(1L, riverInit, GenLayer164::river);
        riverInit = new GenLayer164(1000L, riverInit, GenLayer164::smooth);

        GenLayer zones = null;
        GenLayer recolour = null;
        // Both stay null unless the layout is 0 and climateZones is set, and GenLayerBiome164
        // receives them either way.
        if (cfg.climateZones && v164)
        {
            zones = new GenLayer164(2L, GenLayerZoom164.magnify(2100L, new GenLayerRoll164(3L, 3, 8), 2), GenLayer164::climateZone);
            recolour = GenLayerZoom164.magnify(2200L, new GenLayerRoll164(7L, 1, 2), 2);
        }

        boolean newBiomes = cfg.newBiomes && v164;
        // With new biomes, deepOcean runs on the climate layer before biome selection; otherwise
        // the climate layer feeds in directly.
        GenLayer biomes = new GenLayerBiome164(200L, newBiomes ? new GenLayer164(4L, climate, GenLayer164::deepOcean) : climate, zones, recolour, cfg.moddedBiomes, newBiomes, v164, cfg.vanillaBiomeWeight);
        biomes = GenLayerZoom164.magnify(1000L, biomes, 2);

        if (!beta)
        {
            // A lambda is needed because hills takes the extra newBiomes flag, which it captures.
            biomes = new GenLayer164(1000L, biomes, (l, in, x, w) -> GenLayer164.hills(l, in, x, w, newBiomes));
        }
        biomes = new GenLayerSubBiome164(1500L, biomes, cfg.moddedBiomes);

        // The i == 0 and i == 1 steps depend on the loop running. A biomeSize of 0 skips the extra
        // island pass, and a biomeSize of 1 skips shores and swamp rivers.
        for (int i = 0; i < biomeSize; ++i)
        {
            biomes = new GenLayerZoom164(1000L + i, biomes);

            if (i == 0)
            {
                biomes = new GenLayer164(3L, biomes, beta ? GenLayer164::addIslandBeta : GenLayer164::addIsland);
            }

            if (i == 1 && !beta)
            {
                biomes = new GenLayer164(1000L, biomes, newBiomes ? GenLayer164::shore1710 : GenLayer164::shore);
                biomes = new GenLayer164(1000L, biomes, GenLayer164::swampRivers);
            }
        }

        biomes = new GenLayer164(1000L, biomes, GenLayer164::smooth);
        GenLayerRiverMix164 rm = new GenLayerRiverMix164(100L, biomes, riverInit, cfg.moddedBiomes);
        GenLayerVoronoiZoom164 vz = new GenLayerVoronoiZoom164(10L, rm);
        // The world seed is set only on the two returned layers, after the whole chain is built.
        rm.func_75905_a(seed);
        vz.func_75905_a(seed);
        // Entries 0 and 2 are the same river-mix layer, and entry 1 is its voronoi zoom.
        return new GenLayer[]{rm, vz, rm};
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height)
    {
        // The parent window is (width + 2) by (height + 2). For width 4 the padded width is 6, so
        // output cell (0,0) sits at input index 7, with its west, east, north and south neighbours
        // at 6, 8, 1 and 13.
        int pw = width + 2;
        int[] inputs = field_75909_a.func_75904_a(x - 1, z - 1, pw, height + 2);
        int[] outputs = IntCache.func_76445_a(width * height);

        for (int cz = 0; cz < height; ++cz)
        {
            for (int cx = 0; cx < width; ++cx)
            {
                // Seed the per-cell RNG from the cell's world position.
                func_75903_a(cx + x, cz + z);
                outputs[cx + cz * width] = this.rule.pick(this, inputs, (cx + 1) + (cz + 1) * pw, pw);
            }
        }

        return outputs;
    }

    // --- Land layer rules ------------------------------------------------------------------------

    /** 1.6.4 land generation: seeds islands and spreads land from the 0/1 arrangement. */
    private static int addIsland(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        // Unlike most rules here, this one looks at the four diagonal neighbours.
        int topLeft = inputs[outputIndex - width - 1];
        int topRight = inputs[outputIndex - width + 1];
        int bottomLeft = inputs[outputIndex + width - 1];
        int bottomRight = inputs[outputIndex + width + 1];
        int centre = inputs[outputIndex];

        // For an ocean cell with land on a diagonal, weight counts 1, 2, 3… over the non-zero
        // neighbours. A draw of 0 from func_75902_a(weight) makes that neighbour the running pick,
        // and biome starts at 1 in case none is taken.
        if (centre == 0 && (topLeft != 0 || topRight != 0 || bottomLeft != 0 || bottomRight != 0))
        {
            int weight = 1;
            int biome = 1;

            if (topLeft != 0 && layer.func_75902_a(weight++) == 0)
            {
                biome = topLeft;
            }

            if (topRight != 0 && layer.func_75902_a(weight++) == 0)
            {
                biome = topRight;
            }

            if (bottomLeft != 0 && layer.func_75902_a(weight++) == 0)
            {
                biome = bottomLeft;
            }

            if (bottomRight != 0 && layer.func_75902_a(weight++) == 0)
            {
                biome = bottomRight;
            }

            // The picked value is kept only when func_75902_a(3) returns 0. Otherwise the cell
            // stays ocean, except that a field_76774_n pick becomes field_76776_l.
            if (layer.func_75902_a(3) == 0)
            {
                return biome;
            }

            return biome == BiomeGenBase.field_76774_n.field_76756_M ? BiomeGenBase.field_76776_l.field_76756_M : 0;
        }

        // Land with ocean on a diagonal erodes when func_75902_a(5) returns 0, with the same
        // field_76774_n case. Negative centres fall through unchanged.
        if (centre > 0 && (topLeft == 0 || topRight == 0 || bottomLeft == 0 || bottomRight == 0))
        {
            return layer.func_75902_a(5) == 0 ? (centre == BiomeGenBase.field_76774_n.field_76756_M ? BiomeGenBase.field_76776_l.field_76756_M : 0) : centre;
        }

        return centre;
    }

    /** Beta-layout land generation on plain 0/1 land values. */
    private static int addIslandBeta(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int topLeft = inputs[outputIndex - width - 1];
        int topRight = inputs[outputIndex - width + 1];
        int bottomLeft = inputs[outputIndex + width - 1];
        int bottomRight = inputs[outputIndex + width + 1];
        int centre = inputs[outputIndex];

        if (centre == 0 && (topLeft != 0 || topRight != 0 || bottomLeft != 0 || bottomRight != 0))
        {
            // Integer division: a draw of 2 gives land (1), and a draw of 0 or 1 gives ocean.
            return layer.func_75902_a(3) / 2;
        }

        // Only a centre of exactly 1 can erode. A draw of 4 gives 1 - 1 = 0, and a draw of 0 to 3
        // keeps it at 1, while other values pass through unchanged.
        if (centre == 1 && (topLeft != 1 || topRight != 1 || bottomLeft != 1 || bottomRight != 1))
        {
            return 1 - layer.func_75902_a(5) / 4;
        }

        return centre;
    }

    /** Mushroom-island seeding in open ocean. */
    private static int addMushroomIsland(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        // The centre and all four diagonals must be 0 before the draw is taken, so cells failing
        // that test do not consume it.
        return inputs[outputIndex] == 0 && inputs[outputIndex - width - 1] == 0 && inputs[outputIndex - width + 1] == 0 && inputs[outputIndex + width - 1] == 0 && inputs[outputIndex + width + 1] == 0 && layer.func_75902_a(100) == 0 ? BiomeGenBase.field_76789_p.field_76756_M : inputs[outputIndex];
    }

    private static int addSnow(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        // Every land value is reset to 1, or to field_76774_n when func_75902_a(5) returns 0.
        if (inputs[outputIndex] == 0)
        {
            return 0;
        }
        else
        {
            return layer.func_75902_a(5) == 0 ? BiomeGenBase.field_76774_n.field_76756_M : 1;
        }
    }

    /**
     * A zone code from the local land pattern: 0 open ocean, 1 ocean next to land,
     * 2 land next to ocean, 3 land surrounded by land.
     */
    private static int climateZone(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        if (inputs[outputIndex] != 0)
        {
            // Land counts as inland only when all four cardinal neighbours are non-zero.
            return inputs[outputIndex - width] != 0 && inputs[outputIndex + 1] != 0 && inputs[outputIndex - 1] != 0 && inputs[outputIndex + width] != 0 ? 3 : 2;
        }

        // z steps over the north, centre and south rows, so ocean tests the full 3×3 block,
        // diagonals included.
        for (int z = outputIndex - width; z <= outputIndex + width; z += width)
        {
            if (inputs[z - 1] != 0 || inputs[z] != 0 || inputs[z + 1] != 0)
            {
                return 1;
            }
        }

        return 0;
    }

    // --- Biome pipeline rules ----------------------------------------------------------------

    /** Ocean surrounded by ocean on all four sides becomes deep ocean. */
    private static int deepOcean(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        // Deep ocean needs ocean in the centre and all four cardinal neighbours; diagonals are
        // ignored.
        return inputs[outputIndex] == 0 && inputs[outputIndex - width] == 0 && inputs[outputIndex + 1] == 0 && inputs[outputIndex - 1] == 0 && inputs[outputIndex + width] == 0 ? BiomeGenBase.field_150575_M.field_76756_M : inputs[outputIndex];
    }

    /** 1.6.4 sub-map: roughly every third land cell of the major biomes becomes its hill variant. */
    private static int hills(GenLayer164 layer, int[] inputs, int outputIndex, int width, boolean newBiomes)
    {
        int source = inputs[outputIndex];
        // This draw is made for every cell before any branch, and the field_150575_M case below
        // draws again after it.
        boolean hillChance = layer.func_75902_a(3) == 0;
        boolean mutated = source >= MUTATION && ModdedBiomes164.isVanilla(source);
        int centre = mutated ? source - MUTATION : source;
        int hill = centre;

        if (centre == BiomeGenBase.field_76769_d.field_76756_M)
        {
            hill = BiomeGenBase.field_76786_s.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_76767_f.field_76756_M)
        {
            hill = BiomeGenBase.field_76785_t.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_76768_g.field_76756_M)
        {
            hill = BiomeGenBase.field_76784_u.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_76772_c.field_76756_M)
        {
            hill = BiomeGenBase.field_76767_f.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_76774_n.field_76756_M)
        {
            hill = BiomeGenBase.field_76775_o.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_76782_w.field_76756_M)
        {
            hill = BiomeGenBase.field_76792_x.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150583_P.field_76756_M)
        {
            hill = BiomeGenBase.field_150582_Q.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150585_R.field_76756_M)
        {
            hill = BiomeGenBase.field_76772_c.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150578_U.field_76756_M)
        {
            hill = BiomeGenBase.field_150581_V.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150584_S.field_76756_M)
        {
            hill = BiomeGenBase.field_150579_T.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150588_X.field_76756_M)
        {
            hill = BiomeGenBase.field_150587_Y.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150608_ab.field_76756_M || centre == BiomeGenBase.field_150607_aa.field_76756_M)
        {
            hill = BiomeGenBase.field_150589_Z.field_76756_M;
        }
        else if (newBiomes && centre == BiomeGenBase.field_76770_e.field_76756_M)
        {
            hill = BiomeGenBase.field_150580_W.field_76756_M;
        }
        else if (centre == BiomeGenBase.field_150575_M.field_76756_M && layer.func_75902_a(3) == 0)
        {
            hill = layer.func_75902_a(2) == 0 ? BiomeGenBase.field_76772_c.field_76756_M : BiomeGenBase.field_76767_f.field_76756_M;
        }

        if (mutated)
        {
            hill = hill != centre && ModdedBiomes164.isVanilla(hill + MUTATION) ? hill + MUTATION : source;
        }

        // The four cardinal neighbours must equal the source itself, so a mutated centre needs
        // matching mutated neighbours.
        return hillChance && inputs[outputIndex - width] == source && inputs[outputIndex + 1] == source && inputs[outputIndex - 1] == source && inputs[outputIndex + width] == source ? hill : source;
    }

    /** The river layer: cells on a boundary between differing values become river, uniform land becomes -1. */
    private static int river(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int centre = inputs[outputIndex];
        // A centre of 0 also becomes field_76781_i, because only non-zero uniform cells give -1.
        return centre != 0 && inputs[outputIndex - 1] == centre && inputs[outputIndex + 1] == centre && inputs[outputIndex - width] == centre && inputs[outputIndex + width] == centre ? -1 : BiomeGenBase.field_76781_i.field_76756_M;
    }

    /** Cardinal smoothing: when opposite neighbours agree, a random one of them wins. */
    private static int smooth(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int west = inputs[outputIndex - 1];
        int east = inputs[outputIndex + 1];
        int north = inputs[outputIndex - width];
        int south = inputs[outputIndex + width];

        // For example, west = east = 5 with north = 3 and south = 7 gives 5. If north and south
        // were both 7 as well, func_75902_a(2) would choose between 5 and 7.
        if (west == east && north == south)
        {
            return layer.func_75902_a(2) == 0 ? west : north;
        }
        else if (west == east)
        {
            return west;
        }
        else if (north == south)
        {
            return north;
        }
        else
        {
            return inputs[outputIndex];
        }
    }

    /** 1.6.4 shores: mushroom shores, beaches and extreme hills edges. */
    private static int shore(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int centre = inputs[outputIndex];
        int ocean = BiomeGenBase.field_76771_b.field_76756_M;
        int hills = BiomeGenBase.field_76770_e.field_76756_M;
        // Only field_76771_b counts as ocean here, checked on the four cardinal neighbours.
        boolean nearOcean = inputs[outputIndex - width] == ocean || inputs[outputIndex + 1] == ocean || inputs[outputIndex - 1] == ocean || inputs[outputIndex + width] == ocean;

        if (centre == BiomeGenBase.field_76789_p.field_76756_M)
        {
            return nearOcean ? BiomeGenBase.field_76788_q.field_76756_M : centre;
        }
        else if (centre == ocean || centre == BiomeGenBase.field_76781_i.field_76756_M || centre == BiomeGenBase.field_76780_h.field_76756_M || centre == hills)
        {
            // Among the kept ids, only field_76770_e is changed: it becomes field_76783_v when any
            // cardinal neighbour differs from it.
            if (centre == hills && (inputs[outputIndex - width] != hills || inputs[outputIndex + 1] != hills || inputs[outputIndex - 1] != hills || inputs[outputIndex + width] != hills))
            {
                return BiomeGenBase.field_76783_v.field_76756_M;
            }
            else
            {
                return centre;
            }
        }
        else
        {
            return nearOcean ? BiomeGenBase.field_76787_r.field_76756_M : centre;
        }
    }

    /** 1.7.10 shores: jungle edges, stone beaches, cold beaches and beaches. */
    private static int shore1710(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int centre = inputs[outputIndex];
        int north = inputs[outputIndex - width];
        int east = inputs[outputIndex + 1];
        int west = inputs[outputIndex - 1];
        int south = inputs[outputIndex + width];
        // Unlike shore, three ids count as ocean here, through oceanic.
        boolean nearOcean = oceanic(north) || oceanic(east) || oceanic(west) || oceanic(south);

        if (centre == BiomeGenBase.field_76789_p.field_76756_M)
        {
            // This delegates to shore, which applies its own ocean test based only on
            // field_76771_b.
            return shore(layer, inputs, outputIndex, width);
        }
        else if (jungle(centre))
        {
            // jungleNeighbour accepts oceanic ids, so a jungle cell facing the sea passes the
            // neighbour check and then becomes field_76787_r. Any other kind of neighbour turns it
            // into field_150574_L.
            return jungleNeighbour(north) && jungleNeighbour(east) && jungleNeighbour(west) && jungleNeighbour(south) ? (nearOcean ? BiomeGenBase.field_76787_r.field_76756_M : centre) : BiomeGenBase.field_150574_L.field_76756_M;
        }
        else if (extremeHills(centre))
        {
            // Nearness to ocean is checked first, so a coastal cell becomes field_150576_N even
            // when its neighbours are mixed.
            return nearOcean ? BiomeGenBase.field_150576_N.field_76756_M : (extremeHills(north) && extremeHills(east) && extremeHills(west) && extremeHills(south) ? centre : BiomeGenBase.field_76783_v.field_76756_M);
        }
        else if (nearOcean && !oceanic(centre) && centre != BiomeGenBase.field_76780_h.field_76756_M)
        {
            // Snowy biomes get a cold beach, all others a normal one.
            return Biome164.get(BiomeGenBase.func_150568_d(centre)).enableSnow ? BiomeGenBase.field_150577_O.field_76756_M : BiomeGenBase.field_76787_r.field_76756_M;
        }
        else
        {
            return centre;
        }
    }

    private static boolean oceanic(int biome)
    {
        return biome == BiomeGenBase.field_76771_b.field_76756_M || biome == BiomeGenBase.field_150575_M.field_76756_M || biome == BiomeGenBase.field_76776_l.field_76756_M;
    }

    private static boolean jungle(int biome)
    {
        // Unlike extremeHills, only field_76782_w has its mutated id listed; field_76792_x's does
        // not count.
        return biome == BiomeGenBase.field_76782_w.field_76756_M || biome == BiomeGenBase.field_76792_x.field_76756_M || biome == BiomeGenBase.field_76782_w.field_76756_M + MUTATION;
    }

    private static boolean jungleNeighbour(int biome)
    {
        return jungle(biome) || biome == BiomeGenBase.field_76767_f.field_76756_M || biome == BiomeGenBase.field_76768_g.field_76756_M || oceanic(biome);
    }

    private static boolean extremeHills(int biome)
    {
        return biome == BiomeGenBase.field_76770_e.field_76756_M || biome == BiomeGenBase.field_150580_W.field_76756_M || biome == BiomeGenBase.field_76770_e.field_76756_M + MUTATION || biome == BiomeGenBase.field_150580_W.field_76756_M + MUTATION;
    }

    private static int swampRivers(GenLayer164 layer, int[] inputs, int outputIndex, int width)
    {
        int biome = inputs[outputIndex];
        // && binds tighter than ||, so each draw is taken only when its biome test matches.
        // field_76780_h uses func_75902_a(6), while field_76782_w and field_76792_x use
        // func_75902_a(8).
        return biome == BiomeGenBase.field_76780_h.field_76756_M && layer.func_75902_a(6) == 0 || (biome == BiomeGenBase.field_76782_w.field_76756_M || biome == BiomeGenBase.field_76792_x.field_76756_M) && layer.func_75902_a(8) == 0 ? BiomeGenBase.field_76781_i.field_76756_M : biome;
    }
}

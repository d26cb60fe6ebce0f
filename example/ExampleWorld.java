/*
 * Drives the mod from the command line the way Forge would. Pre-init reads the config file, and a
 * posted InitBiomeGens event gets the mod's layers for the seed. The second of the returned layers
 * is then read over the chosen area. The biome ids found are sorted and given letters A, B, ... to
 * print a down-sampled map and a block count per id. A Pre and a Post population event then
 * bracket the prints of Generation164's flags, so preInit must come before both events.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fenrivo.unchangedworld.UnchangedWorld;
import com.fenrivo.unchangedworld.world.gen.Generation164;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.WorldTypeEvent;

/**
 * Plays the game's and Forge's part for the mod: pre-init with a config file, the biome layers of
 * a world with the seed given, then the population of one chunk. Prints a map of the area, the
 * blocks per biome id, and what Generation164 answers during and after population.
 */
public class ExampleWorld
{
    public static void main(String[] args) throws Exception
    {
        // Two arguments use the default area and six override x, z, width and height; any other
        // count prints the usage and stops.
        if (args.length != 2 && args.length != 6)
        {
            System.out.println("usage: java -cp target/classes ExampleWorld CONFIG SEED [X Z WIDTH HEIGHT]");
            return;
        }

        UnchangedWorld mod = new UnchangedWorld();
        mod.preInit(new FMLPreInitializationEvent(new File(args[0])));
        // The stand-in game has no biome layers of its own to hand in.
        WorldTypeEvent.InitBiomeGens init = new WorldTypeEvent.InitBiomeGens(Long.parseLong(args[1]), null);
        MinecraftForge.TERRAIN_GEN_BUS.post(init);
        // Holds x, z, width and height, which by default cover 1024 by 1024 blocks from the
        // origin; arguments 2 to 5 overwrite them in that order.
        int[] area = {0, 0, 1024, 1024};

        for (int i = 2; i < args.length; ++i)
        {
            area[i - 2] = Integer.parseInt(args[i]);
        }

        int width = area[2];
        // The result is row-major with width cells per row, so cell (x, z) of the area sits at
        // index x + z * width.
        int[] biomes = init.newBiomeGens[1].func_75904_a(area[0], area[1], width, area[3]);
        // A TreeMap keeps the ids in ascending order, so letter A stands for the lowest id
        // present.
        Map<Integer, Integer> counts = new TreeMap<Integer, Integer>();

        for (int id : biomes)
        {
            counts.merge(id, 1, Integer::sum);
        }

        // One character per sampled block, at most 64 across.
        List<Integer> ids = new ArrayList<Integer>(counts.keySet());
        // For a 1024 by 1024 area, 1024 / 64 gives step 16, so every 16th block is printed, 64 per
        // row.
        int step = Math.max(1, Math.max(width, area[3]) / 64);

        for (int z = 0; z < area[3]; z += step)
        {
            StringBuilder row = new StringBuilder();

            for (int x = 0; x < width; x += step)
            {
                // indexOf always finds the id because ids was built from this same array, and the
                // offset from 'A' is the id's rank among the ids present.
                row.append((char) ('A' + ids.indexOf(biomes[x + z * width])));
            }

            System.out.println(row);
        }

        for (int id : ids)
        {
            System.out.println((char) ('A' + ids.indexOf(id)) + " biome " + id + ": " + counts.get(id) + " blocks");
        }

        // The flags are read between Pre and Post, as chunk population code would read them.
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre());
        System.out.println("populating: isActive " + Generation164.isActive() + ", isBooks164 " + Generation164.isBooks164() + ", noDoubleTallGrass " + Generation164.noDoubleTallGrass());
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post());
        System.out.println("after population: isActive " + Generation164.isActive());
    }
}

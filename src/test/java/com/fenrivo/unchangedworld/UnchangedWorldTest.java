/*
 * Tests the mod through Forge's entry points: a temporary config file is fed to preInit, then
 * biome-gen and population events are posted on the buses. Maps built through the event are
 * compared with maps built directly from a Settings164 with only biomeLayout set, at seed 5 over
 * 128 by 128 cells from (-64,-64). Each worldMap call registers a new mod instance.
 */
package com.fenrivo.unchangedworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fenrivo.unchangedworld.world.Settings164;
import com.fenrivo.unchangedworld.world.gen.Generation164;
import com.fenrivo.unchangedworld.world.gen.layer.GenLayer164;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.WorldTypeEvent;

/** The mod as Forge drives it: pre-init with a config file, then events on the buses. */
public class UnchangedWorldTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File config(String text) throws Exception
    {
        // Each call makes a new file in a folder that the rule removes after the test.
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    private static int[] worldMap(File config) throws Exception
    {
        new UnchangedWorld().preInit(new FMLPreInitializationEvent(config));
        WorldTypeEvent.InitBiomeGens event = new WorldTypeEvent.InitBiomeGens(5L, null);
        MinecraftForge.TERRAIN_GEN_BUS.post(event);
        // Index 0 of the layers, read over 128 by 128 cells centred on the origin.
        return event.newBiomeGens[0].func_75904_a(-64, -64, 128, 128);
    }

    private static int[] expectedMap(int biomeLayout)
    {
        Settings164 settings = new Settings164();
        settings.biomeLayout = biomeLayout;
        return GenLayer164.initializeAllBiomeGenerators(5L, settings)[0].func_75904_a(-64, -64, 128, 128);
    }

    @Test
    public void configFileDecidesTheLayersOfAWorld() throws Exception
    {
        // A blank biomeSize keeps its default, as a missing file keeps all.
        assertArrayEquals(expectedMap(2), worldMap(config("biomeLayout = 2\nbiomeSize =\n")));
        // A path that was never created counts as no file, so every default holds, which equals
        // layout 0.
        assertArrayEquals(expectedMap(0), worldMap(new File(folder.getRoot(), "missing.cfg")));
    }

    @Test
    public void populationSeesTheConfigOnItsThreadOnly() throws Exception
    {
        new UnchangedWorld().preInit(new FMLPreInitializationEvent(config("chestBooks1710 = true\n")));
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre());
        // chestBooks1710 set true leaves isBooks164 false, and the unset doubleTallGrass leaves
        // noDoubleTallGrass true, while population is active.
        assertTrue(Generation164.isActive() && !Generation164.isBooks164() && Generation164.noDoubleTallGrass());
        // Read on a pool thread, isActive is false, so the population state belongs to the thread
        // that posted Pre.
        assertFalse(CompletableFuture.supplyAsync(Generation164::isActive).get());
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post());
        assertFalse(Generation164.isActive());
    }
}

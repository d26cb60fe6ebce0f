/*
 * Forge entry point for the mod. preInit loads the settings and registers this instance on both
 * event buses. After that, each InitBiomeGens event gets layers built from its seed and those
 * settings, and each chunk population is bracketed by Generation164.begin and end. All handlers
 * share the settings field, which is null until preInit has run.
 */
package com.fenrivo.unchangedworld;

import java.io.IOException;

import com.fenrivo.unchangedworld.world.Settings164;
import com.fenrivo.unchangedworld.world.gen.Generation164;
import com.fenrivo.unchangedworld.world.gen.layer.GenLayer164;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.WorldTypeEvent;

/** The mod: gives each world the 1.6.4 biome layers and its chunk population the settings. */
@Mod(modid = "unchangedworld")
public class UnchangedWorld
{
    private Settings164 settings;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException
    {
        this.settings = Settings164.load(event.getSuggestedConfigurationFile());
        // Both registrations are needed because biome-gen events arrive on TERRAIN_GEN_BUS and
        // population events on EVENT_BUS.
        MinecraftForge.TERRAIN_GEN_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void initBiomeGens(WorldTypeEvent.InitBiomeGens event)
    {
        // Replaces the event's layers outright, ignoring any it carried.
        event.newBiomeGens = GenLayer164.initializeAllBiomeGenerators(event.seed, this.settings);
    }

    @SubscribeEvent
    public void populateChunkPre(PopulateChunkEvent.Pre event)
    {
        Generation164.begin(this.settings);
    }

    @SubscribeEvent
    public void populateChunkPost(PopulateChunkEvent.Post event)
    {
        Generation164.end();
    }
}

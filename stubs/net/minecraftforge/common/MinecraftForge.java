package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/** Stand-in for Forge 1.7.10's MinecraftForge, which no registry serves: its event buses. */
public class MinecraftForge
{
    public static final EventBus EVENT_BUS = new EventBus();
    /**
     * Forge also has ORE_GEN_BUS, absent here.
     */
    public static final EventBus TERRAIN_GEN_BUS = new EventBus();
}

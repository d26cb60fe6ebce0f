package net.minecraftforge.event.terraingen;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Stand-in for Forge 1.7.10's PopulateChunkEvent, which no registry serves: posted on the event bus
 * before (Pre) and after (Post) a chunk's population, on the generating thread.
 */
public class PopulateChunkEvent extends Event
{
    /**
     * Carries none of Forge's world, random or chunk fields.
     */
    public static class Pre extends PopulateChunkEvent
    {
    }

    public static class Post extends PopulateChunkEvent
    {
    }
}

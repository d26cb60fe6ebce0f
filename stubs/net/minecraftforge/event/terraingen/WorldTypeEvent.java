package net.minecraftforge.event.terraingen;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.gen.layer.GenLayer;

/** Stand-in for Forge 1.7.10's WorldTypeEvent, which no registry serves. */
public class WorldTypeEvent extends Event
{
    /**
     * Posted on the terrain bus when a world builds its biome layers; the game then reads
     * newBiomeGens[0] at 1:4 of blocks and newBiomeGens[1] per block.
     */
    public static class InitBiomeGens extends WorldTypeEvent
    {
        public final long seed;
        public final GenLayer[] originalBiomeGens;
        public GenLayer[] newBiomeGens;

        /**
         * No WorldType argument or field here, unlike Forge's event.
         */
        public InitBiomeGens(long seed, GenLayer[] originalBiomeGens)
        {
            this.seed = seed;
            this.originalBiomeGens = originalBiomeGens;
            this.newBiomeGens = originalBiomeGens;
        }
    }
}

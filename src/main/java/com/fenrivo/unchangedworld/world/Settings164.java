package com.fenrivo.unchangedworld.world;

/** The mod's settings; the defaults give an unchanged 1.6.4 world. */
public class Settings164
{
    /** 0 is 1.6.4, 1 the 1.1 biome list on 1.6.4 land, 2 beta land. */
    public int biomeLayout = 0;
    public int biomeSize = 4;
    public boolean climateZones = false;
    public boolean newBiomes = false;
    public boolean moddedBiomes = false;
    /** The weight of each vanilla biome where every modded biome weighs 1. */
    public int vanillaBiomeWeight = 1;
    public boolean chestBooks1710 = false;
    public boolean doubleTallGrass = false;
}

package net.minecraft.world.biome;

/**
 * Stand-in for Minecraft 1.7.10's BiomeGenBase, which no registry serves: the game's biome list by
 * id, with the biomes that the mod names and the game's variants at id + 128.
 */
public class BiomeGenBase
{
    private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
    public static final BiomeGenBase field_76771_b = new BiomeGenBase(0, false);
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, false);
    public static final BiomeGenBase field_76769_d = new BiomeGenBase(2, false);
    public static final BiomeGenBase field_76770_e = new BiomeGenBase(3, false);
    public static final BiomeGenBase field_76767_f = new BiomeGenBase(4, false);
    public static final BiomeGenBase field_76768_g = new BiomeGenBase(5, false);
    public static final BiomeGenBase field_76780_h = new BiomeGenBase(6, false);
    public static final BiomeGenBase field_76781_i = new BiomeGenBase(7, false);
    public static final BiomeGenBase field_76776_l = new BiomeGenBase(10, true);
    public static final BiomeGenBase field_76777_m = new BiomeGenBase(11, true);
    public static final BiomeGenBase field_76774_n = new BiomeGenBase(12, true);
    public static final BiomeGenBase field_76775_o = new BiomeGenBase(13, true);
    public static final BiomeGenBase field_76789_p = new BiomeGenBase(14, false);
    public static final BiomeGenBase field_76788_q = new BiomeGenBase(15, false);
    public static final BiomeGenBase field_76787_r = new BiomeGenBase(16, false);
    public static final BiomeGenBase field_76786_s = new BiomeGenBase(17, false);
    public static final BiomeGenBase field_76785_t = new BiomeGenBase(18, false);
    public static final BiomeGenBase field_76784_u = new BiomeGenBase(19, false);
    public static final BiomeGenBase field_76783_v = new BiomeGenBase(20, false);
    public static final BiomeGenBase field_76782_w = new BiomeGenBase(21, false);
    public static final BiomeGenBase field_76792_x = new BiomeGenBase(22, false);
    public static final BiomeGenBase field_150574_L = new BiomeGenBase(23, false);
    public static final BiomeGenBase field_150575_M = new BiomeGenBase(24, false);
    public static final BiomeGenBase field_150576_N = new BiomeGenBase(25, false);
    public static final BiomeGenBase field_150577_O = new BiomeGenBase(26, true);
    public static final BiomeGenBase field_150583_P = new BiomeGenBase(27, false);
    public static final BiomeGenBase field_150582_Q = new BiomeGenBase(28, false);
    public static final BiomeGenBase field_150585_R = new BiomeGenBase(29, false);
    public static final BiomeGenBase field_150584_S = new BiomeGenBase(30, true);
    public static final BiomeGenBase field_150579_T = new BiomeGenBase(31, true);
    public static final BiomeGenBase field_150578_U = new BiomeGenBase(32, false);
    public static final BiomeGenBase field_150581_V = new BiomeGenBase(33, false);
    public static final BiomeGenBase field_150580_W = new BiomeGenBase(34, false);
    public static final BiomeGenBase field_150588_X = new BiomeGenBase(35, false);
    public static final BiomeGenBase field_150587_Y = new BiomeGenBase(36, false);
    public static final BiomeGenBase field_150589_Z = new BiomeGenBase(37, false);
    public static final BiomeGenBase field_150607_aa = new BiomeGenBase(38, false);
    public static final BiomeGenBase field_150608_ab = new BiomeGenBase(39, false);

    static
    {
        // These variants are plain biomes with no link to their base biome, unlike the game's
        // mutated biomes, which keep it.
        for (int id : new int[]{1, 2, 3, 4, 5, 6, 12, 21, 23, 27, 28, 29, 30, 32, 33, 34, 35, 36, 37, 38, 39})
        {
            new BiomeGenBase(id + 128, id == 12 || id == 30);
        }
    }

    public final int field_76756_M;
    private final boolean snowy;

    /** Registers the biome at id; mods subclass this for their own biomes. */
    public BiomeGenBase(int id, boolean snowy)
    {
        this.field_76756_M = id;
        this.snowy = snowy;
        biomeList[id] = this;
    }

    /**
     * Ids with no biome, such as 8 and 9, give null here, where the game has the Nether and the
     * End; a negative id throws here, where the game logs a warning and returns the ocean.
     */
    public static BiomeGenBase func_150568_d(int id)
    {
        return biomeList[id];
    }

    public boolean func_150559_j()
    {
        return this.snowy;
    }
}

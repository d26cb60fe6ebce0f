package com.fenrivo.unchangedworld.world.gen;

import com.fenrivo.unchangedworld.world.Settings164;

public final class Generation164
{
    /**
     * Per-thread, so each generating thread sees only the settings it began with.
     */
    private static final ThreadLocal<Settings164> SETTINGS = new ThreadLocal<Settings164>();

    private Generation164()
    {
    }

    public static boolean isActive()
    {
        return SETTINGS.get() != null;
    }

    /** Whether the 1.6.4 chest books should be used instead of the 1.7.10 ones. */
    public static boolean isBooks164()
    {
        Settings164 settings = SETTINGS.get();
        return settings != null && !settings.chestBooks1710;
    }

    /** Whether 1.6.4 generation should leave out double tall grass. */
    public static boolean noDoubleTallGrass()
    {
        Settings164 settings = SETTINGS.get();
        return settings != null && !settings.doubleTallGrass;
    }

    /**
     * Pair with end() on the same thread; until then every query here on that thread reports these
     * settings.
     */
    public static void begin(Settings164 settings)
    {
        SETTINGS.set(settings);
    }

    public static void end()
    {
        SETTINGS.remove();
    }
}

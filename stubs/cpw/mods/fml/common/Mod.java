package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge 1.7.10's Mod annotation, which no registry serves: marks the mod's class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    /**
     * Forge's Mod also has name, version and more.
     */
    String modid();

    /** Marks a method that Forge calls with a lifecycle event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler
    {
    }
}

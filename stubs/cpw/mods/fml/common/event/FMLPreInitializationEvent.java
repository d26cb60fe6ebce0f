package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for Forge 1.7.10's pre-init event, which no registry serves. */
public class FMLPreInitializationEvent
{
    private final File configurationFile;

    /**
     * Forge's own constructor takes internal data, not the file.
     */
    public FMLPreInitializationEvent(File configurationFile)
    {
        this.configurationFile = configurationFile;
    }

    /** The mod's config file, config/modid.cfg in the game. */
    public File getSuggestedConfigurationFile()
    {
        return this.configurationFile;
    }
}

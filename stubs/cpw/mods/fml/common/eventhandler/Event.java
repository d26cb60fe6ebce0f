package cpw.mods.fml.common.eventhandler;

/** Stand-in for Forge 1.7.10's Event, which no registry serves: what an EventBus posts. */
public class Event
{
}

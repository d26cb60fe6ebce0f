package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Forge 1.7.10's EventBus, which no registry serves: post calls each registered
 * object's SubscribeEvent methods whose parameter takes the event.
 */
public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener)
    {
        // Adds duplicates, so handlers run twice; Forge's bus ignores an object already
        // registered.
        this.listeners.add(listener);
    }

    public void post(Event event)
    {
        for (Object listener : this.listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}

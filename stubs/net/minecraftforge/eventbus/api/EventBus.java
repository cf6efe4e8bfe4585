// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class EventBus {
    public record Listener(EventPriority priority, Class<?> type, Object owner, Consumer<Object> call) {}

    public final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        add(new Listener(EventPriority.NORMAL, type, consumer, event -> consumer.accept((T) event)));
    }

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null) continue;
            add(new Listener(subscribe.priority(), method.getParameterTypes()[0], target, event -> {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    // Wraps the listener's exception, whereas Forge rethrows it unwrapped.
                    throw new RuntimeException(e instanceof InvocationTargetException thrown ? thrown.getCause() : e);
                }
            }));
        }
    }

    /**
     * Returns nothing, unlike Forge's post, which reports whether the event was cancelled.
     */
    public void post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type().isInstance(event)) listener.call().accept(event);
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }
}

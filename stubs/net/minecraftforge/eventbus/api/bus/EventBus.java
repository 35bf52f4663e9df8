// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class EventBus<T> {
    private final List<Predicate<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) { listeners.add(event -> { listener.accept(event); return false; }); }

    // Returning true cancels the event.
    public void addListener(Predicate<T> listener) { listeners.add(listener); }

    /**
     * Listeners run in registration order only; Forge also orders them by priority.
     */
    public boolean post(T event) {
        for (Predicate<T> listener : listeners) if (listener.test(event)) return true;
        return false;
    }
}

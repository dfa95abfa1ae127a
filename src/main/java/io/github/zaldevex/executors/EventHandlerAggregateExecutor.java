/*
 * Passes one event to every handler in a collection, one after another on the caller's thread, in
 * the collection's iteration order.
 */
package io.github.zaldevex.executors;

import io.github.zaldevex.interfaces.Event;
import io.github.zaldevex.interfaces.EventHandler;

import java.util.Collection;
import java.util.Collections;

public class EventHandlerAggregateExecutor<T extends Event> {
    private final Collection<EventHandler<T>> handlers;

    public EventHandlerAggregateExecutor(Collection<EventHandler<T>> handlers) {
        // Collections.synchronizedCollection wraps the given collection rather than copying it.
        this.handlers = Collections.synchronizedCollection(handlers);
    }

    public void handle(T event) {
        // A handler that throws stops the loop, so the handlers after it are skipped.
        handlers.forEach(handler -> handler.handle(event));
    }
}

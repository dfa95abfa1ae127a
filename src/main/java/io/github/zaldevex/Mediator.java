/*
 * Routes requests and events to Spring handler beans, picking each bean by the type argument it
 * gives RequestHandler or EventHandler. send and publish query the factory through handlers and
 * throw when none match, and the async variants run those same calls on another thread.
 */
package io.github.zaldevex;

import static io.github.zaldevex.core.BooleanExtensions.not;

import io.github.zaldevex.exceptions.UnsupportedEventException;
import io.github.zaldevex.exceptions.UnsupportedRequestException;
import io.github.zaldevex.executors.EventHandlerAggregateExecutor;
import io.github.zaldevex.interfaces.Event;
import io.github.zaldevex.interfaces.EventHandler;
import io.github.zaldevex.interfaces.Publisher;
import io.github.zaldevex.interfaces.Request;
import io.github.zaldevex.interfaces.RequestHandler;
import io.github.zaldevex.interfaces.Sender;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Predicate;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.core.ResolvableType;

/**
 * Looks the handlers up on each call, so a handler bean may take the Mediator.
 */
public class Mediator implements Sender, Publisher {
    private final ListableBeanFactory factory;

    public Mediator(ListableBeanFactory factory) {
        this.factory = factory;
    }

    /**
     * The handler bean for exactly the request's class answers it.
     */
    @Override
    public <T> T send(Request<T> request) throws UnsupportedRequestException {
        // Equality, not isInstance, is used here, so an instance of a subclass would not match a
        // handler declared for its parent.
        List<RequestHandler<Request<T>, T>> handlers =
                handlers(RequestHandler.class, request.getClass()::equals);
        if (not(handlers.isEmpty())) {
            // With several matching beans, the first one the factory returned wins.
            return handlers.get(0).handle(request);
        }
        throw new UnsupportedRequestException(request.getClass());
    }

    @Override
    public <T> CompletableFuture<T> sendAsync(Request<T> request) {
        return async(() -> send(request));
    }

    /**
     * Every handler bean for the event's class or a supertype receives it.
     */
    @Override
    public <T extends Event> void publish(T event) throws UnsupportedEventException {
        // isInstance tests the runtime object, so an Alert reaches handlers declared for Alert and
        // for Note, even when it is passed in as a Note.
        List<EventHandler<T>> handlers =
                handlers(EventHandler.class, type -> type.isInstance(event));
        if (handlers.isEmpty()) {
            throw new UnsupportedEventException(event.getClass());
        }
        new EventHandlerAggregateExecutor<>(handlers).handle(event);
    }

    @Override
    public <T extends Event> CompletableFuture<Void> publishAsync(T event) {
        return async(() -> {
            publish(event);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private <H> List<H> handlers(Class<?> handlerType, Predicate<Class<?>> handles) {
        // getBeansOfType gathers every bean of the raw interface. Each bean's type is then viewed
        // as that interface, and its first type argument, the request or event class, goes to the
        // predicate. The cast is unchecked because the generic match is only known at runtime.
        return (List<H>) factory.getBeansOfType(handlerType).values().stream()
                .filter(handler -> handles.test(ResolvableType.forInstance(handler)
                        .as(handlerType).resolveGeneric(0)))
                .toList();
    }

    private static <T> CompletableFuture<T> async(Callable<T> call) {
        // supplyAsync runs on the common ForkJoinPool because no executor is given. Checked
        // exceptions such as UnsupportedRequestException are wrapped so they can leave the
        // supplier, and get() then reports the original exception as the cause.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return call.call();
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
    }
}

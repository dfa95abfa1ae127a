/*
 * Spring integration tests for Mediator, run over a context with one request handler and two event
 * handlers. The handler beans are shared singletons, so their seen lists grow across tests, and
 * each check looks only for objects it created itself.
 */
package io.github.zaldevex;

import static org.junit.jupiter.api.Assertions.*;

import io.github.zaldevex.annotations.EnableMediator;
import io.github.zaldevex.exceptions.UnsupportedEventException;
import io.github.zaldevex.exceptions.UnsupportedRequestException;
import io.github.zaldevex.interfaces.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(MediatorTest.App.class)
class MediatorTest {

    record Ping(String text) implements Request<String> {
    }

    /**
     * Implements both Request and Event with no handler for either, so every Mediator call on it
     * fails.
     */
    record Unknown() implements Request<Integer>, Event {
    }

    static class Note implements Event {
    }

    static class Alert extends Note {
    }

    /**
     * The type argument is fixed only in the subclasses below, which is what lets Mediator resolve
     * Note and Alert from those beans.
     */
    static class Log<E extends Event> implements EventHandler<E> {
        final List<Event> seen = new ArrayList<>();

        public void handle(E event) {
            seen.add(event);
        }
    }

    static class Notes extends Log<Note> {
    }

    static class Alerts extends Log<Alert> {
    }

    /**
     * Depends on the Mediator that calls it and publishes from inside send. join waits until the
     * Alert handlers have run before the reply is built.
     */
    record PingHandler(Mediator mediator) implements RequestHandler<Ping, String> {
        public String handle(Ping ping) {
            mediator.publishAsync(new Alert()).join();
            return ping.text() + "!";
        }
    }

    @EnableMediator
    @Import({PingHandler.class, Notes.class, Alerts.class})
    static class App {
    }

    @Import(Mediator.class)
    static class Own {
    }

    @Autowired
    Mediator mediator;

    @Autowired
    Notes notes;

    @Autowired
    Alerts alerts;

    @Test
    void sendReturnsTheResultOfAHandlerThatPublishes() throws Exception {
        assertEquals("hi!", mediator.send(new Ping("hi")));
    }

    @Test
    void sendAsyncCompletesWithTheResult() throws Exception {
        assertEquals("yo!", mediator.sendAsync(new Ping("yo")).get());
    }

    @Test
    void publishReachesHandlersOfTheClassAndItsSupertypes() throws Exception {
        // alert is declared as Note, yet Alerts still receives it, because matching uses the
        // runtime class.
        Note note = new Note(), alert = new Alert();
        mediator.publish(note);
        mediator.publish(alert);
        assertTrue(notes.seen.containsAll(List.of(note, alert)) && alerts.seen.contains(alert));
        assertFalse(alerts.seen.contains(note));
    }

    @Test
    void publishAsyncCompletesAfterTheHandlersRan() throws Exception {
        Alert alert = new Alert();
        mediator.publishAsync(alert).get();
        assertTrue(alerts.seen.contains(alert));
    }

    @Test
    void withoutAHandlerEachCallFailsNamingTheClass() {
        // Both messages end with the nested class name, MediatorTest$Unknown.
        assertTrue(assertThrows(UnsupportedRequestException.class,
                () -> mediator.send(new Unknown())).getMessage().endsWith("$Unknown"));
        assertTrue(assertThrows(UnsupportedEventException.class,
                () -> mediator.publish(new Unknown())).getMessage().endsWith("$Unknown"));
        // get() throws an ExecutionException whose cause is the lookup failure raised inside the
        // async call.
        assertInstanceOf(UnsupportedRequestException.class, assertThrows(Exception.class,
                () -> mediator.sendAsync(new Unknown()).get()).getCause());
        assertInstanceOf(UnsupportedEventException.class, assertThrows(Exception.class,
                () -> mediator.publishAsync(new Unknown()).get()).getCause());
    }

    @Test
    void enableMediatorKeepsTheApplicationsOwnMediator() {
        // Own registers Mediator under its class name. Expecting exactly that one name checks that
        // EnableMediator adds no second Mediator bean.
        try (var context = new AnnotationConfigApplicationContext(Own.class, App.class)) {
            String[] own = {Mediator.class.getName()};
            assertArrayEquals(own, context.getBeanNamesForType(Mediator.class));
        }
    }
}

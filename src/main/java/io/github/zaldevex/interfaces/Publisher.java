/*
 * Contract for delivering events: publish can throw the checked exception, while publishAsync
 * returns a CompletableFuture and declares none.
 */
package io.github.zaldevex.interfaces;

import io.github.zaldevex.exceptions.UnsupportedEventException;

import java.util.concurrent.CompletableFuture;

public interface Publisher {
    <T extends Event> void publish(T event) throws UnsupportedEventException;
    <T extends Event> CompletableFuture<Void> publishAsync(T event);
}

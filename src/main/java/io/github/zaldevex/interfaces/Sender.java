/*
 * Contract for sending requests: send returns the typed response or throws the checked exception,
 * and sendAsync gives it through a CompletableFuture.
 */
package io.github.zaldevex.interfaces;

import io.github.zaldevex.exceptions.UnsupportedRequestException;

import java.util.concurrent.CompletableFuture;

public interface Sender {
    <T> T send(Request<T> request) throws UnsupportedRequestException;
    <T> CompletableFuture<T> sendAsync(Request<T> request);
}

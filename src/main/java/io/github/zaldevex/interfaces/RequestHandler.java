/*
 * Handles a request of type T and returns V, the response type that T declares through Request<V>.
 */
package io.github.zaldevex.interfaces;

public interface RequestHandler<T extends Request<V>, V> {
    V handle(T request);
}

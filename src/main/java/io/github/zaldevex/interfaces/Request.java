/*
 * Marker interface whose type parameter T is the response type its handler returns.
 */
package io.github.zaldevex.interfaces;

public interface Request<T> {
}

/*
 * Marker interface with no methods that bounds the event types handlers and publishers accept.
 */
package io.github.zaldevex.interfaces;

public interface Event {
}

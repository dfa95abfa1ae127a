/*
 * Callback contract that receives one event of type T and returns nothing.
 */
package io.github.zaldevex.interfaces;

public interface EventHandler<T extends Event> {
    void handle(T event);

}

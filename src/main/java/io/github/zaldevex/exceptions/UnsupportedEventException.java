/*
 * Checked exception declared by Publisher.publish, built from either a free message or an event
 * class.
 */
package io.github.zaldevex.exceptions;

import io.github.zaldevex.interfaces.Event;

public class UnsupportedEventException extends Exception {

    public UnsupportedEventException(String message) {
        super(message);
    }

    public UnsupportedEventException(Class<? extends Event> clazz) {
        // Class.toString puts "class " or "interface " before the fully qualified name in the
        // message.
        super(String.format("Unsupported event %s", clazz));
    }
}

/*
 * Checked exception that send throws when no handler bean is declared for a request's exact class.
 */
package io.github.zaldevex.exceptions;

import io.github.zaldevex.interfaces.Request;

public class UnsupportedRequestException extends Exception {

    /**
     * The message names the class, e.g. "Unsupported request class com.example.Foo".
     */
    public UnsupportedRequestException(Class<? extends Request> clazz) {
        super(String.format("Unsupported request %s", clazz));
    }
}

/*
 * Static helper that negates a boolean; the private constructor blocks instantiation.
 */
package io.github.zaldevex.core;

public class BooleanExtensions {

    private BooleanExtensions() {
    }

    public static boolean not(boolean value) {
        return !value;
    }

}

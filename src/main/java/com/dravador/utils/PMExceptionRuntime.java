/*
 * Unchecked exception with a message and an optional cause.
 */
package com.dravador.utils;

public class PMExceptionRuntime extends RuntimeException {

    public PMExceptionRuntime(String s) {
        super(s);
    }

    public PMExceptionRuntime(String s, Throwable e) {
        super(s, e);
    }
}

/*
 * Thrown when a share or account-link flow is started from a caller it cannot report back to
 * (neither a fragment nor an activity it knows).
 */
package com.dravador.utils;

public class InvalidShareCallerException extends Exception {
}

/*
 * Holds an id and an at timestamp as package-visible fields, with no behaviour of its own.
 */
package com.dravador.utils.event_tracking;

public class Request {
    String id;
    double at;
}

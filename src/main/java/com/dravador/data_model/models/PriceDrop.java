/*
 * Holds one integer percentage field, set directly with no accessors.
 */
package com.dravador.data_model.models;

public class PriceDrop {
    public int percentage;
}

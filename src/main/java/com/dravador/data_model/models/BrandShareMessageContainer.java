/*
 * Wraps brand share messages under a data field and returns them unchanged.
 */
package com.dravador.data_model.models;

public class BrandShareMessageContainer {
    public BrandShareMessages data;

    public BrandShareMessages getBrandShareMessages() {
        return data;
    }
}

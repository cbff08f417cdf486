/*
 * Pairs an id with a display string, both public and set at construction.
 */
package com.dravador.data_model.models.inner_models;

public class Department {
    public String id;
    public String display;

    public Department (String id, String display) {
        this.id = id;
        this.display = display;
    }
}

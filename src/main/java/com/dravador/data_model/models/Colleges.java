/*
 * Wraps the list of colleges under data and returns it as deserialized, possibly null.
 */
package com.dravador.data_model.models;

import java.util.List;

public class Colleges {
    List<College> data;

    public List<College> getColleges() {
        return data;
    }

}

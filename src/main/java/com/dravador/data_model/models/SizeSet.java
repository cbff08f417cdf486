/*
 * A size set of a category (e.g. "Standard", "Petite") with its sizes, as the size pickers and
 * filters list them: its id, name and the sizes it offers, which filters narrow to those found in
 * results.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class SizeSet {
    private String id;
    private String name;
    private List<PMSizeItem> sizes = new ArrayList<>();

    public SizeSet() {
    }

    public SizeSet(String id, String name, List<PMSizeItem> sizes) {
        this.id = id;
        this.name = name;
        this.sizes = sizes;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public List<PMSizeItem> getSizes() { return sizes; }

    public void setSizes(List<PMSizeItem> sizes) { this.sizes = sizes; }
}

/*
 * Size filter state made of an optional list of included sizes, a my-size flag and a category; the
 * size list is created on the first addSize.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class PeopleSizeFilter {

    boolean my_size = false;
    List<String> include;
    String category;

    public void addSize(String size) {
        if (include == null)
            include = new ArrayList<String>();

        include.add(size);
    }

    public List<String> getSizes() {
        return include;
    }

    public PeopleSizeFilter() {}

    /**
     * Copies the sizes into a new list, so clearing either filter leaves the other intact;
     * category is not copied, and a null source gives an empty filter.
     */
    public PeopleSizeFilter(PeopleSizeFilter aFilter) {
        if (aFilter != null && aFilter.getSizes() != null)
            this.include = new ArrayList<String>(aFilter.getSizes());
        if (aFilter != null)
            my_size = aFilter.my_size;
    }

    public void enableMySize(boolean flag) {
        my_size = flag;
    }

    public boolean getMySizeFlag() { return my_size; }

    public void clearSizes() {
        if (include != null)
            include.clear();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

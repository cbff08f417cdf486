/*
 * The size part of a listing search's filters: the sizes to include and whether the user's own
 * sizes ("My Size") apply. The listing-search counterpart of PeopleSizeFilter, whose keys it uses.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class SizeFilter {
    boolean my_size = false;
    List<PMSizeItem> include;

    public SizeFilter() {}

    /** A copy whose size list can change without changing the original's. */
    public SizeFilter(SizeFilter aFilter) {
        if (aFilter != null && aFilter.include != null)
            this.include = new ArrayList<>(aFilter.include);
        if (aFilter != null)
            my_size = aFilter.my_size;
    }

    public void addSize(PMSizeItem size) {
        if (include == null)
            include = new ArrayList<>();
        include.add(size);
    }

    public List<PMSizeItem> getSizes() {
        return include;
    }

    public void enableMySize(boolean flag) {
        my_size = flag;
    }

    public boolean getMySizeFlag() { return my_size; }

    public void clearSizes() {
        if (include != null)
            include.clear();
    }
}

/*
 * The size set under the data tree's name; it is the data_model SizeSet, so lists of either kind
 * are read as the other.
 */
package com.dravador.data.models;

import com.dravador.data_model.models.PMSizeItem;

import java.util.List;

public class SizeSet extends com.dravador.data_model.models.SizeSet {
    public SizeSet() {
    }

    public SizeSet(String id, String name, List<PMSizeItem> sizes) {
        super(id, name, sizes);
    }
}

/*
 * Holds an availability picker's offered and selected items, both starting as empty lists so
 * callers can add without null checks.
 */
package com.dravador.utils.meta_data;

import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityPickerInfo {

    public List<MetaItem> allItems;
    public List<MetaItem> selectedItems;

    public AvailabilityPickerInfo() {
        allItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
    }

}

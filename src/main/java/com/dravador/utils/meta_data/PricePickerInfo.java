/*
 * Holds a picker's price entries: allItems starts null, selectedItems starts as an empty list.
 */
package com.dravador.utils.meta_data;

import com.dravador.data_model.models.PriceInfo;

import java.util.ArrayList;
import java.util.List;

public class PricePickerInfo {
    public List<PriceInfo> allItems;
    public List<PriceInfo> selectedItems = new ArrayList<>();
}

/*
 * Carries picker state: a list of items, the current selection and category, and a tooMany flag
 * that callers set. The no-argument constructor starts with an empty list, while the two-argument
 * one adopts the caller's list as given.
 */
package com.dravador.utils.meta_data;

import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class MetaItemPickerInfo {
    public MetaItem currentCategory;
    public List<MetaItem> allItems = new ArrayList<>();
    public boolean tooMany = false;
    public MetaItem currentSelection;
    
    public MetaItemPickerInfo() {
    }
    
    public MetaItemPickerInfo(List<MetaItem> items, MetaItem currentSel) {
        this.allItems = items;
        this.currentSelection = currentSel;
    }

    public List<MetaItem> getAllItems() {
        return allItems;
    }

    public void setAllItems(List<MetaItem> data) {
        allItems = data;
    }

    /**
     * Appends to whichever list is current, so after setAllItems or the two-argument constructor
     * it changes the caller's list; that list must be non-null.
     */
    public void addToAllItems(MetaItem data) {
        allItems.add(data);
    }

    public MetaItem getCurrentSelection() {
        return currentSelection;
    }

    public boolean isTooMany() {
        return tooMany;
    }

    public void setTooMany(boolean tooMany) {
        this.tooMany = tooMany;
    }
}

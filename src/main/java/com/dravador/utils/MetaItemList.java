/*
 * Keeps a capped, newest-first list of MetaItem, dropping entries from the end before each insert
 * at the front.
 */
package com.dravador.utils;

import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;

@Deprecated
public class MetaItemList<T> extends ArrayList<MetaItem> {

    private final int limit;

    public MetaItemList(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public boolean addToRecentList(MetaItem item) {
        // With a limit of 5 and 5 items, the last item is removed and the new one goes to index 0,
        // so the list keeps 5.
        while (size() >= limit) {
            remove(size() - 1);
        }
        super.add(0, item);
        return true;
    }

    public boolean addToGlobalList(MetaItem item) {
        // Same capping as addToRecentList.
        while (size() >= limit) {
            remove(size() - 1);
        }
        super.add(0, item);
        return true;
    }
}

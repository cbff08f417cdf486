/*
 * Asked by a list view for the next page of its items, with or without a progress row.
 */
package com.dravador.utils;

public interface LoadMoreItemsListener {

    void loadItems(boolean showProgress);
}

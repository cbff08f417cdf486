/*
 * Told which sort button of a collection's sort widget was tapped.
 */
package com.dravador.utils;

import com.dravador.ui.customviews.CollectionSortWidget;

public interface CollectionSortWidgetListener {

    void sortWidgetClicked(CollectionSortWidget.SortType button);
}

/*
 * What a search widget (PMSearchWidget and its versions) reports to the screen that holds it: the
 * text changed, a search was asked for, the text was cleared, the back arrow was tapped.
 */
package com.dravador.utils;

public interface PMSearchWidgetListener {

    void searchTextUpdated(String searchText);

    void fireSearch(String searchText);

    void clearSearchString();

    void backArrowClicked();
}

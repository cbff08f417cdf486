/*
 * What an autocomplete search widget reports to the screen that holds it: a suggestion was picked,
 * a search was asked for, the text was cleared.
 */
package com.dravador.utils;

import com.dravador.ui.customviews.SearchSelectionContainer;

public interface PMSearchViewListener<T> {

    void suggestionSelected(SearchSelectionContainer<T> selection);

    void fireSearch(String searchText);

    void clearSearchString();
}

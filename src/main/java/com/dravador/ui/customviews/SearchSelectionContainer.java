/*
 * The suggestion that the user picked in an autocomplete search widget, as the widget hands it to
 * its screen (a college, a city).
 */
package com.dravador.ui.customviews;

public class SearchSelectionContainer<T> {
    public final T selection;

    public SearchSelectionContainer(T selection) {
        this.selection = selection;
    }
}

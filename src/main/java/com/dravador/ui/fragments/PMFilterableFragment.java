/*
 * Base of the listing pages that a ListingsFilterWidget filters (my likes, a bundle's likes). It
 * holds the page's search (a FilterResultsManager with its SearchFilterModel), keeps that search
 * across recreation in the state Bundle, and stores the facets the last search answered with, so
 * the filter pickers can open without fetching them again. A page re-runs its search in
 * filterContent once the filters change.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravador.data_model.models.Facets;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.utils.FilterResultsManager;

public abstract class PMFilterableFragment extends PMFragment {

    /** The page's search; every filter read and write goes through it. */
    protected FilterResultsManager searchManager = new FilterResultsManager();

    /** The filter bar of the page, set by the page once its view is inflated. */
    protected ListingsFilterWidget filterWidget;

    /**
     * Whether the page's list shows a filtered search (filters set, or a creator picked); the
     * page then loads through the filtered request.
     */
    protected boolean isFilterApplied;

    /** Null until the page saves the facets of a search; then the pickers use them. */
    private Facets facetLists;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated page keeps the filters the user had rather than the ones it started with.
        if (savedInstanceState != null) {
            searchManager.pullFromBundle(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        searchManager.saveToBundle(outState);
    }

    public FilterResultsManager getFilterManager() {
        return searchManager;
    }

    public boolean facetsAvailable() {
        return facetLists != null;
    }

    public void saveFacetLists(Facets facets) {
        facetLists = facets;
    }

    public Facets getFacetLists() {
        return facetLists;
    }

    /** Runs the page's search again with the current filters. */
    public abstract void filterContent();
}

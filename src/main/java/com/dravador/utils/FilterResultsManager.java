/*
 * Keeps the search a filterable listings screen runs (its SearchFilterModel) while the user
 * changes filters: the filter pickers' results replace the sizes, price ranges, subcategories and
 * colours in it, the screen saves it across recreation in its state Bundle, and it becomes the
 * JSON request string of the search.
 */
package com.dravador.utils;

import android.os.Bundle;

import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshColor;
import com.dravador.data_model.models.price.PriceRange;

import java.util.List;

public class FilterResultsManager {
    private static final String KEY_SEARCH_MODEL = "FILTER_RESULTS_SEARCH_MODEL";

    private SearchFilterModel searchModel = new SearchFilterModel();

    public SearchFilterModel getSearchModel() {
        return searchModel;
    }

    /** A null model starts an empty search. */
    public void setSearchModel(SearchFilterModel searchModel) {
        this.searchModel = searchModel != null ? searchModel : new SearchFilterModel();
    }

    /** The picked sizes replace the size filter's sizes; the My Size switch stays as it was. */
    public void updateSizes(List<PMSizeItem> sizes) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        boolean mySize = filters.isMySizeEnabled();
        filters.setSize(null);
        if (sizes != null) {
            for (PMSizeItem size : sizes) {
                filters.addSize(size);
            }
        }
        if (mySize) {
            filters.enableMySize(true);
        }
    }

    public void updatePriceRanges(List<PriceRange> priceRanges) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        filters.setPriceRanges(null);
        if (priceRanges != null && !priceRanges.isEmpty()) {
            filters.addAllPriceRanges(priceRanges);
        }
    }

    public void updateSubCatogories(List<MetaItem> subCategories) {
        searchModel.setSubCategories(subCategories);
    }

    /** The colours filter by name. */
    public void updateColors(List<PoshColor> colors) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        filters.setColors(null);
        if (colors != null) {
            for (PoshColor color : colors) {
                filters.addColor(color.getName());
            }
        }
    }

    /**
     * The search as the JSON the search endpoints take. Without keepPagination the request asks
     * for the first page (the page id is left out).
     */
    public String getSearchRequestString(boolean keepPagination) {
        SearchFilterModel request = searchModel;
        if (!keepPagination && searchModel.getNextPageId() != null) {
            request = new SearchFilterModel(searchModel);
            request.clearNextPageId();
        }
        return StringUtils.toJson(request);
    }

    public void saveToBundle(Bundle outState) {
        outState.putString(KEY_SEARCH_MODEL, StringUtils.toJson(searchModel));
    }

    /** Restores the search saveToBundle stored; a Bundle without one leaves the search as it is. */
    public void pullFromBundle(Bundle savedState) {
        String json = savedState != null ? savedState.getString(KEY_SEARCH_MODEL) : null;
        if (json != null) {
            setSearchModel(StringUtils.fromJson(json, SearchFilterModel.class));
        }
    }
}

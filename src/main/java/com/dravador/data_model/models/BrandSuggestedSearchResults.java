/*
 * Pairs a search query with the brand items suggested for it. The list starts empty rather than
 * null.
 */
package com.dravador.data_model.models;

import com.dravador.models.listing.brand.BrandSearchItem;

import java.util.ArrayList;
import java.util.List;

public class BrandSuggestedSearchResults {
    public List<BrandSearchItem> data = new ArrayList<>();
    public String query;
}

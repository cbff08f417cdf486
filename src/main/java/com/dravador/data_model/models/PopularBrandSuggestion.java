/*
 * Brand search item whose name comes from canonical_name and whose id comes from id.
 */
package com.dravador.data_model.models;

import com.dravador.models.listing.brand.BrandSearchItem;

public class PopularBrandSuggestion extends BrandSearchItem {

    String canonical_name;
    String id;

    @Override
    public String getBrandName() {
        return canonical_name;
    }

    @Override
    public String getBrandId() {
        return id;
    }
}

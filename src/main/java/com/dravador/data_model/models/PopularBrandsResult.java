/*
 * Holds popular brand suggestions in a list that starts empty rather than null.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class PopularBrandsResult {
    public List<PopularBrandSuggestion> data = new ArrayList<PopularBrandSuggestion>();
}

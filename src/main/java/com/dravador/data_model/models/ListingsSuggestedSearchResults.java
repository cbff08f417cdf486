/*
 * Holds suggested listing search items in a list that starts empty.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class ListingsSuggestedSearchResults {
    public List<ListingsSuggestedSearchItem> data = new ArrayList<>();
}

/*
 * Holds suggested location search items in a list that starts empty, not null.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.List;

public class LocationSuggestedSearchResults {
  public List<LocationSuggestedSearchItem> data = new ArrayList<>();
}

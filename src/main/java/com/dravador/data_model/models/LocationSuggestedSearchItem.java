/*
 * Plain holder for one suggested location entry, with three public string fields.
 */
package com.dravador.data_model.models;

public class LocationSuggestedSearchItem {
  public String type;
  public String city_state_id;
  public String description;
}

package com.dravador.data_model.models;

import com.dravador.data.models.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold the list of locations we want to show the user.
 */
public class LocationInfo {
  public List<Location> data = new ArrayList<>();

  /**
   * Returns the live list, so caller changes show up here.
   */
  public List<Location> getLocations() {
    return data;
  }
}

/*
 * The people search that a deep link describes, as the link's JSON gives it: its name (or the
 * typed query), its sort and its filters. PeopleFilterModel.copy takes the values that are set.
 */
package com.dravador.utils;

import com.dravador.data.models.Location;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.PeopleSizeFilter;

import java.util.ArrayList;
import java.util.Map;

public class PeopleFilterDeepLinkModel {
    public String name;
    public String query;
    public String sort_by;
    public Filters filters = new Filters();

    public static class Filters {
        public PeopleSizeFilter producer_sizes;
        public Map<String, Integer> listings;
        public ArrayList<String> producer_brands;
        public ArrayList<Location> cities;
        public ArrayList<College> colleges;
    }
}

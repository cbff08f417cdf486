/*
 * Mutable value pairing a filter type with an int resource id and a label. The constructor sets
 * all three together, and setters change them one at a time.
 */
package com.dravador.data_model.models;

import com.dravador.utils.meta_data.CameraFilterType;

public class CameraFilterOption {

    CameraFilterType filterType;
    /**
     * Holds whatever int the caller passes; nothing here checks it.
     */
    int resourceId;
    String label;

    public CameraFilterOption(CameraFilterType filter, int resource, String label){
        this.filterType = filter;
        this.resourceId = resource;
        this.label = label;
    }

    public CameraFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(CameraFilterType filterType) {
        this.filterType = filterType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

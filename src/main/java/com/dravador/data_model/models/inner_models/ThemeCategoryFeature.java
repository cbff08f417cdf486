/*
 * A subcategory (category feature) a party's theme takes: its id and display name.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

public class ThemeCategoryFeature {
    @SerializedName("id")
    private String id;
    @SerializedName("display")
    private String display;

    public String getId() { return id; }

    public String getDisplay() { return display; }
}

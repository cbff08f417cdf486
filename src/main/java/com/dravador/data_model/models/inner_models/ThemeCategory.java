/*
 * A category a party's theme takes, with the subcategories (category features) it narrows to.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeCategory {
    @SerializedName("id")
    private String id;
    @SerializedName("display")
    private String display;
    @SerializedName("category_features")
    private List<ThemeCategoryFeature> categoryFeatures;

    public String getId() { return id; }

    public String getDisplay() { return display; }

    public List<ThemeCategoryFeature> getCategoryFeatures() { return categoryFeatures; }
}

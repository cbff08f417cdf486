/*
 * The style themes a buyer can ask a seller to style a bundle in (Gson): each theme's id, name and
 * picture, and whether it is the one picked.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StyleThemes {
    @SerializedName("data")
    private List<Theme> themes = new ArrayList<>();

    public static class Theme {
        public String id;
        public String display_name;
        public String image_url;
        public boolean checked;
    }

    public List<Theme> getThemes() {
        return themes;
    }
}

/*
 * The header of a feed item as Gson reads it: title and subtitle (HTML), the link it opens, the
 * header layout the server asks for, and the right-side supplemental title or views.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedItemHeader {
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("target_url")
    public String targetUrl;
    @SerializedName("layout")
    public String layout;
    @SerializedName("right_supplemental_title")
    public String rightSupplementalTitle;
    @SerializedName("right_supplemental_views")
    public List<FeedItemHeaderSupplementalView> rightSupplementalViews;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getLayout() {
        return layout;
    }
}

/*
 * Holds one image's identifiers, URLs, content type and creator for Gson-mapped JSON. Fields
 * without annotations are matched to JSON keys by their own names. creatorUsername is read from
 * "creator_username". A CoverShot can be built from five values or filled in place from another
 * instance with copy.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

public class CoverShot {
    String id;
    String created_at;
    String url_small;
    String url_large;
    String content_type;
    String url;
    String url_thumb;
    @SerializedName("creator_username")
    private String creatorUsername;
    String default_type;

    /**
     * Only id, url, url_small, url_large and creatorUsername come from the parameters.
     */
    public CoverShot(String id, String url, String url_small, String url_large, String creatorUsername) {
        this.id = id;
        this.created_at = created_at;
        this.url_small = url_small;
        this.url_large = url_large;
        this.content_type = content_type;
        this.url = url;
        this.url_thumb = url_thumb;
        this.creatorUsername = creatorUsername;
    }

    /**
     * Overwrites all nine fields of this instance with those of cs, default_type included. cs must
     * be non-null, or the first read throws a NullPointerException.
     */
    public void copy(CoverShot cs) {
        this.id = cs.id;
        this.created_at = cs.created_at;
        this.url_small = cs.url_small;
        this.url_large = cs.url_large;
        this.content_type = cs.content_type;
        this.url = cs.url;
        this.url_thumb = cs.url_thumb;
        this.creatorUsername = cs.creatorUsername;
        this.default_type = cs.default_type;
    }
    public String getId() { return this.id; }
    public String getCreatedAt() { return this.created_at; }
    public String getUrlSmall() { return this.url_small; }
    public String getUrlLarge() { return this.url_large; }
    public String getContentType() { return this.content_type; }
    public String getUrl() { return this.url; }
    public String getUrlThumb() { return this.url_thumb; }
    public String getCreatorUserName() {return this.creatorUsername;}
    public String getDefaultType() { return this.default_type; }

}

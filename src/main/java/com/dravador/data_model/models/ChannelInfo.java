/*
 * Describes one tab of a channel: its handle, display name, content type, default flag, tracking
 * screen name, and optional listing and people filter models. The feed content is transient, so
 * Gson neither fills nor writes it. Callers attach a ChannelFeed with setContent, and getContent
 * returns null until then. tabIndex is a public field that this class never sets.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.SearchFilterModel;

public class ChannelInfo {
    String handle;
    public int tabIndex;
    String display;
    transient ChannelFeed content;
    @SerializedName("content_type")
    String contentType;
    /**
     * The JSON key "default" is a Java keyword, so it maps onto isDefault.
     */
    @SerializedName("default")
    boolean isDefault;
    public SearchFilterModel listingFilterModel;
    public PeopleFilterModel peopleFilterModel;
    @SerializedName("tracking_screen_name")
    String trackingScreenName;

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public ChannelFeed getContent() {
        return content;
    }

    public void setContent(ChannelFeed content) {
        this.content = content;
    }

    public String getTrackingScreenName() {
        return trackingScreenName;
    }

    public void  setTrackingScreenName(String name) {
        this.trackingScreenName = name;
    }
}

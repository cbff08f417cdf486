/*
 * Groups external service connections, one ExternalServiceInfo per service, together with sharing
 * and visibility settings. Two fields read JSON keys that differ from their names: pn_info comes
 * from "pn_v2_info" and storiesAutoShareOptedIn from "stories_mention_autoshare". A connection is
 * null when its key is absent.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.utils.meta_data.PinterestSettings;

public class ExternalConnections {

    public static class Settings  {
        public boolean search_visibility;
        public PinterestSettings pins;
        public boolean tumblr_implicit_share_enabled;
        public boolean twitter_implicit_share_enabled;
        @SerializedName(value = "stories_mention_autoshare")
        public boolean storiesAutoShareOptedIn;
    }

    public static class ExternalConnectionDetails {
        public ExternalServiceInfo fb_info;
        public ExternalServiceInfo tw_info;
        public ExternalServiceInfo tm_info;
        public ExternalServiceInfo ig_info;
        @SerializedName(value = "pn_v2_info")
        public ExternalServiceInfo pn_info;
    }

    public ExternalConnectionDetails data;
    public Settings settings;
}

/*
 * Models one navigation card in the feed: where it leads, its image, its title text and an
 * optional badge. Most getters reach through target, and then target.data, returning null when a
 * link in that chain is missing. toTarget converts the card's destination into the news Target
 * type used to build deep links.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data.models.nested.Badge;
import com.google.gson.annotations.SerializedName;

public class FeedNavContent {

    public Target target;
    public CoverShot image;
    public NavText text;
    // Optional marker drawn over the card in feed sliders; the feed pads the slider when one is visible.
    public Badge badge;

    public String getTargetUrl() {
        if (target != null) {
            return target.url;
        } else {
            return null;
        }
    }

    /**
     * Unlike getTargetUrl, reads target directly, so target must be set before this is called.
     */
    public String getTargetType() {
        return target.type;
    }

    /**
     * Reads target directly as well, so a card without a target throws a NullPointerException
     * here.
     */
    public String getTargetTrackingId() {
        return target.tracking_id;
    }

    public String getNavText() {
        if (text != null) {
            return text.title;
        } else {
            return null;
        }
    }

    public String getRoute() {
        return target != null ? target.route : null;
    }

    public String getName() {
        // Returns null when either target or its data is absent. The next three getters follow the
        // same pattern.
        return target != null && target.data != null ? target.data.getName() : null;
    }

    public String getCollectionName() {
        return target != null && target.data != null ? target.data.getCollectionName() : null;
    }

    public String getChannelId() {
        return target != null && target.data != null ? target.data.getChannelId() : null;
    }

    public String getChannelGroupId() {
        return target != null && target.data != null ? target.data.getChannelGroupId() : null;
    }

    /**
     * The nav target in the news Target shape that deep links are built from (route, else url);
     * null without a target.
     */
    public com.dravador.data_model.models.news.Target toTarget() {
        if (target == null) {
            return null;
        }
        // Passes both route and url through. The remaining arguments are the same for every nav
        // target.
        return new com.dravador.data_model.models.news.Target(target.route, false,
                java.util.Collections.emptyMap(), new com.dravador.data_model.models.news.Parameters(),
                target.url, null, true);
    }



    /**
     * Inner class whose fields are filled from JSON keys of the same names. data holds the extra
     * naming and channel details.
     */
    class Target {
        String url;
        String type;
        String tracking_id;
        String route;
        Data data;
    }

    /**
     * Static nested class, so it can be instantiated without a FeedNavContent. Its snake_case JSON
     * keys are mapped through SerializedName.
     */
    public static class Data {
        private String name;

        public String getName() {
            return name;
        }

        @SerializedName("collection_name")
        private String collectionName;

        public String getCollectionName() { return this.collectionName; }

        @SerializedName("channel_id")
        private String channelId;

        public String getChannelId() { return this.channelId; }

        @SerializedName("channel_group_id")
        private String channelGroupId;

        public String getChannelGroupId() { return this.channelGroupId; }

    }
    /**
     * Only title is read, by getNavText.
     */
    public class NavText {
        String title;

        NavText() {
        }
    }
}

/*
 * Exposes a channel payload, deserialized into the nested Data object, through flat getters and
 * setters. It also carries caller-set header and tab heights and a transient follow button state.
 * Every data-backed accessor dereferences data directly, so data must be populated first. The
 * paging meta block is optional, and the next max id and total fall back to 0 without it. The
 * follow button status is set by callers and read back unchanged; it is separate from the
 * deserialized callerIsFollowing flag that isFollowing returns.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.CoverShot;
import com.dravador.data_model.models.news.Target;

import java.util.List;

public class Channel {
    public static final String WHOLESALE = "wholesale";
    public static final String BOUTIQUE = "boutique";

    /**
     * Heights stored here by callers; nothing in this class reads them.
     */
    public int headerHeight;
    public int tabsHeight;

    public String getId() { return data.id;}
    public void setId(String id) {this.data.id = id;}
    public String getHandle() { return data.handle;}
    public void setHandle(String handle) {this.data.handle = handle;}
    public String getDisplay() { return data.display;}
    /** The key of the display name's translation, as on a category (MetaItem). */
    public String getMessageId() { return data.messageId;}
    public void setDisplay(String display) {this.data.display = display;}
    public List<ChannelInfo> getChannelContents() {return data.collections;}
    public void setChannelContents(List<ChannelInfo> collections) {this.data.collections = collections;}

    /**
     * A response with no meta object gives 0 here and from getTotal, so an absent paging block
     * looks the same as a zero value.
     */
    public int getNextMaxId() { return (data.meta != null) ? data.meta.getNextMaxId() : 0; }
    public int getTotal() { return (data.meta != null) ? data.meta.getTotal() : 0;}
    public CoverShot getCoverShot() { return data.coverShot;}
    public Data.PromotedUserCloset getPromotedUserCloset() { return data.promotedUserCloset; }

    /**
     * Null when there is no cover shot; otherwise it is whatever URL the cover shot reports.
     */
    public String getCoverShotUrl() {
        CoverShot s = getCoverShot();
        String url =null;
        if (s != null) {
            url = s.getUrl();
        }
        return url;
    }

    /**
     * Returns the payload's shareable flag.
     */
    public boolean isShearable() {
        return data.shareable;
    }

    public boolean isFollowing() {return data.callerIsFollowing;}

    public void setFollowButtonStatus(FollowButtonStatus followButtonStatus) {
        this.followButtonStatus = followButtonStatus;
    }

    public FollowButtonStatus followButtonStatus() {
        return this.followButtonStatus;
    }

    Data data;
    /**
     * transient keeps Gson from reading or writing this state. It stays null until
     * setFollowButtonStatus is called.
     */
    private transient FollowButtonStatus followButtonStatus;


    /**
     * Mutable pair of a following flag and a progress flag, both changed in place through the
     * setters.
     */
    public static class FollowButtonStatus {
        private boolean isFollowing;
        private boolean progress;

        public FollowButtonStatus(boolean isFollowing, boolean progress) {
            this.isFollowing = isFollowing;
            this.progress = progress;
        }
        public boolean isFollowing() {
            return isFollowing;
        }
        public void setFollowing(boolean following) {
            isFollowing = following;
        }
        public boolean onProgress() {
            return progress;
        }
        public void setProgress(boolean progress) {
            this.progress = progress;
        }
    }

    public class Data {
        String id;
        String handle;
        String display;
        @SerializedName("message_id")
        String messageId;
        List<ChannelInfo> collections;
        @SerializedName("cover_shot")
        CoverShot coverShot;
        @SerializedName("promoted_user")
        PromotedUserCloset promotedUserCloset;
        boolean shareable;
        @SerializedName("caller_is_following")
        boolean callerIsFollowing;


        /**
         * Optional paging block. It is null when the JSON has no meta key, which the Channel
         * getters check for.
         */
        class Meta {

            public int getNextMaxId() {
                return nextMaxId;
            }

            public void setNextMaxId(int nextMaxId) {
                this.nextMaxId = nextMaxId;
            }

            @SerializedName("next_max_id")
            int nextMaxId;
            int total;
            public int getTotal() {
                return total;
            }
            public void setTotal(int total) {this.total = total;}
        }
        Meta meta;

        /**
         * Label and navigation target for a promoted user closet attached to the channel.
         */
        public class PromotedUserCloset {
            String label;
            Target target;

            public String getLabel() {return label;}
            public Target getTarget() {return target;}
        }
    }
}

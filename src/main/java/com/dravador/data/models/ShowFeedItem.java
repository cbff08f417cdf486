/*
 * A live show as a feed section lists it (read by Gson from the feed's content): its host, cover,
 * status, viewer count, tags and the signed-in user's bookmark. The bookmark flag and count are
 * the only parts that change after reading, when the user bookmarks or unbookmarks the show.
 */
package com.dravador.data.models;

import com.dravador.core.string.Format;
import com.dravador.core.string.StringOnly;
import com.dravador.models.livestream.ShowStatus;
import com.dravador.time.TimeFormatter;
import com.google.gson.annotations.SerializedName;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShowFeedItem {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("creator")
    private Creator creator;
    @SerializedName("cover_shot")
    private CoverShot coverShot;
    @SerializedName("status")
    private String status;
    @SerializedName("scheduled_start_at")
    private String scheduledStartAt;
    @SerializedName("live_viewer_count")
    private Integer viewerCount;
    @SerializedName("show_tags")
    private List<Tag> showTags;
    @SerializedName("is_bookmarked")
    private Boolean bookmarked;
    @SerializedName("bookmark_count")
    private Integer bookmarkCount;
    @SerializedName("is_silent")
    private boolean silent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Creator getCreator() {
        return creator;
    }

    public CoverShot getCoverShot() {
        return coverShot;
    }

    /** The status as the server names it ("scheduled", "in_progress", ...); null when unknown. */
    public ShowStatus getStatus() {
        if (status == null) {
            return null;
        }
        try {
            return ShowStatus.valueOf(status.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Integer getViewerCount() {
        return viewerCount;
    }

    /** The show's tags; empty when the section sent none. */
    public List<Tag> getShowTags() {
        return showTags != null ? showTags : Collections.emptyList();
    }

    public boolean isSilent() {
        return silent;
    }

    /** The bookmark flag as read; null when the server left it out. */
    public Boolean getIsBookmarked() {
        return bookmarked;
    }

    public boolean isBookmarked() {
        return bookmarked != null && bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Integer getBookmarkCount() {
        return bookmarkCount;
    }

    /**
     * Sets the new bookmark state and moves the count from the given one: one more for a
     * bookmark, one fewer (never below zero) for an unbookmark.
     */
    public void updateBookmark(boolean isBookmarked, int currentCount) {
        this.bookmarked = isBookmarked;
        this.bookmarkCount = isBookmarked ? currentCount + 1 : Math.max(0, currentCount - 1);
    }

    /** The scheduled start as today/tomorrow/date with time; empty when the show has none. */
    public Format getStartTimeDisplayString(TimeFormatter timeFormatter) {
        if (scheduledStartAt == null) {
            return new StringOnly("");
        }
        return new StringOnly(timeFormatter.getScheduledTimeDisplayString(ZonedDateTime.parse(scheduledStartAt)));
    }

    public static class Creator {
        @SerializedName("id")
        private String userId;
        @SerializedName("username")
        private String userName;
        @SerializedName("picture_url")
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class CoverShot {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Tag {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}

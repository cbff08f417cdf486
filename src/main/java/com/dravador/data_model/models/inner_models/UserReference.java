/*
 * The older reference to another user that feeds, likes, bundles and share lists read through Gson:
 * id, username, display handle, full name, picture and whether the caller follows them, with the
 * feed context the user came with. A user with a just-in-visit time in that context was visited
 * recently, and one with a target URL opens that deep link.
 */
package com.dravador.data_model.models.inner_models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserReference {
    @SerializedName("id")
    private String userId;
    @SerializedName("username")
    private String userName;
    @SerializedName("display_handle")
    private String displayHandle;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("caller_is_following")
    private boolean callerFollowing;
    @SerializedName("feed_context")
    private FeedContext feedContext;

    public UserReference() {
    }

    public UserReference(String userId, String userName, String pictureUrl) {
        this.userId = userId;
        this.userName = userName;
        this.displayHandle = userName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUsername(String userName) {
        this.userName = userName;
    }

    public String getDisplayHandle() {
        return displayHandle;
    }

    public void setDisplayHandle(String displayHandle) {
        this.displayHandle = displayHandle;
    }

    /**
     * Never null: a user without a full name has an empty one, so callers can split it.
     */
    public String getFullName() {
        return fullName != null ? fullName : "";
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * The picture an avatar view loads.
     */
    public String getAvatar() {
        return pictureUrl;
    }

    public boolean isCallerFollowing() {
        return callerFollowing;
    }

    public void setCallerFollowing(boolean callerFollowing) {
        this.callerFollowing = callerFollowing;
    }

    public FeedContext getFeedContext() {
        return feedContext;
    }

    public void setFeedContext(FeedContext feedContext) {
        this.feedContext = feedContext;
    }

    public boolean hasDeeplink() {
        return feedContext != null && !TextUtils.isEmpty(feedContext.target_url);
    }

    public boolean isJustInVisit() {
        return feedContext != null && feedContext.caller_just_in_visit_at != null;
    }
}

/*
 * The older feed context that Gson reads with a feed item's user or post: whether it was shared and
 * by whom, the target to open, when the caller last visited (just-in visit), and the user's story
 * state. The share time stays the server's string; the visit and last post times are read as
 * dates. toNew converts them. A just-in user counts as visited when the server says so or when the
 * caller's visit came after the user's last post.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.models.story.StoryCollectionStatus;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FeedContext {
    @SerializedName("shared")
    public boolean shared;
    @SerializedName("shared_by_username")
    public String shared_by_username;
    @SerializedName("shared_at")
    public String shared_at;
    @SerializedName("target_url")
    public String target_url;
    @SerializedName("caller_just_in_visit_at")
    public Date caller_just_in_visit_at;
    @SerializedName("last_post_created_at")
    public Date last_post_created_at;
    @SerializedName("story_content")
    public String storyContent;
    @SerializedName("caller_story_status")
    public StoryCollectionStatus storyCollectionStatus;
    @SerializedName("visited")
    public boolean visitedFlag;

    public boolean getVisitedFlag() {
        return visitedFlag;
    }

    /** The server says visited, or the caller's just-in visit is no older than the user's last post. */
    public boolean isVisited() {
        return visitedFlag || caller_just_in_visit_at != null
                && (last_post_created_at == null || !last_post_created_at.after(caller_just_in_visit_at));
    }
}

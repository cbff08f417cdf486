/*
 * The older listing with its social part, as feeds and listing pages read it through Gson: the
 * listing summary's fields plus its comments, likes and the feed context it came with. The department
 * and category id come from its catalog, for the size and NWT filter links.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.FeedContext;
import com.dravador.data_model.models.inner_models.Like;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListingSocial extends ListingSummary {
    @SerializedName("comments")
    public List<Comment> comments = new ArrayList<>();
    @SerializedName("likes")
    public List<Like> likes;
    @SerializedName("feed_context")
    public FeedContext feed_context;

    public List<Comment> getComments() {
        return comments;
    }

    /** The latest likes, as the feed item carries them. */
    public List<Like> getLikes() {
        return likes;
    }
}

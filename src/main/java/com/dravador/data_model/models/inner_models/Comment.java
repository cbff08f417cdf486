/*
 * The older comment on a listing or bundle as Gson reads it: the text, when it was made (the server's
 * timestamp string) and who wrote it. The getters are what the comment rows show.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("id")
    public String id;
    @SerializedName("comment")
    public String comment;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("creator_id")
    public String creator_id;
    @SerializedName("creator_username")
    public String creator_username;
    @SerializedName("creator_display_handle")
    public String commenterDisplayHandle;
    @SerializedName("creator_full_name")
    public String creator_full_name;
    @SerializedName("creator_picture_url")
    public String creator_picture_url;

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCommenterId() {
        return creator_id;
    }

    public String getCommenterName() {
        return creator_username;
    }

    public String getCommenterDisplayHandle() {
        return commenterDisplayHandle;
    }

    public String getCommenterPicture() {
        return creator_picture_url;
    }
}

/*
 * The older like on a listing as Gson reads it: who liked it and when (the server's timestamp string).
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

public class Like {
    @SerializedName("id")
    public String id;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("creator_display_handle")
    public String creator_display_handle;
    @SerializedName("creator_id")
    public String creator_id;
}

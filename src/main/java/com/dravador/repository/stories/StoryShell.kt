/*
 * Holds a story's overlays and its tagged user, post and brand ids, with SerializedName giving the
 * snake_case JSON keys for the three id lists.
 */
package com.dravador.repository.stories

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.video.Overlay

internal data class StoryShell(
    val overlay: List<Overlay>?,
    @SerializedName("tagged_user_ids")
    val users: List<String>?,
    @SerializedName("tagged_post_ids")
    val posts: List<String>?,
    @SerializedName("tagged_brand_ids")
    val brands: List<String>?
)

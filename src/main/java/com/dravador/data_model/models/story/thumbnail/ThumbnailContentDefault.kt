/*
 * Default thumbnail data: a path and the frame-capture string read from incremental_frame_capture.
 */
package com.dravador.data_model.models.story.thumbnail

import com.google.gson.annotations.SerializedName

data class ThumbnailContentDefault(
    val path: String,

    @SerializedName("incremental_frame_capture")
    val frameCapture: String
)

/*
 * Gson-mapped show-summary entry of a feed item ("show_summary" content): the cover shot URL the
 * feed cell shows for the show.
 */
package com.dravador.data.models

import com.google.gson.annotations.SerializedName

data class ShowSummaryFeedItem(
    @SerializedName("cover_shot_url") val coverShotUrl: String?,
)

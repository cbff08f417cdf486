/*
 * Filters sent with a show request. By default they select in-progress and scheduled shows of live
 * and silent type, and leave show tags and the post-submissions flag null. Moshi uses the
 * snake_case keys on the wire, and Parcelize makes the filters Parcelable.
 */
package com.dravador.network.payload.livestream

import android.os.Parcelable
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.json.livestream.ShowTypeJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StatusFilterJson(
    @Json(name = "status")
    val status: List<ShowStatusJson> = listOf(ShowStatusJson.IN_PROGRESS, ShowStatusJson.SCHEDULED),
    @Json(name = "show_type")
    val showType: List<ShowTypeJson>? = listOf(ShowTypeJson.LIVE, ShowTypeJson.SILENT),
    @Json(name = "show_tags")
    val showTags: List<String>? = null,
    @Json(name = "post_submissions_enabled")
    val postSubmissionEnabled: Boolean? = null,
): Parcelable

/*
 * Filters of a show search request: statuses and types of the shows wanted, their tags, and
 * whether they take listing submissions. Statuses and types are written through their adapters.
 */
package com.dravador.network.payload.livestream

import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.ShowType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchShowRequestFilters(
    @Json(name = "status")
    val status: List<ShowStatus> = listOf(ShowStatus.IN_PROGRESS, ShowStatus.SCHEDULED),
    @Json(name = "show_type")
    val showType: List<ShowType>? = listOf(ShowType.LIVE, ShowType.SILENT),
    @Json(name = "show_tags")
    val showTags: List<String>? = null,
    @Json(name = "post_submissions_enabled")
    val postSubmissionEnabled: Boolean? = null
)

/*
 * Groups a content type, a count and an untyped data list.
 */
package com.dravador.data_model.models.news

import com.dravador.data.models.FeedItemContentType

data class Information(
    val type: FeedItemContentType,
    val count: Int,
    val data: List<Any>
)

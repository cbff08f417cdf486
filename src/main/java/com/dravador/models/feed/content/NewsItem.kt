/*
 * Feed content block whose data field holds NewsItemData entries; more may be null.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.NewsItemData

data class NewsItem(
    override val count: Int,
    override val data: List<NewsItemData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent

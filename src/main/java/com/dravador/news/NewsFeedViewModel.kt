/*
 * Returns the id of the first feed item whose first content entry is a NewsItem, or null if there
 * is none.
 */
package com.dravador.news

import com.dravador.data.models.FeedItem
import com.dravador.data.models.news.NewsItem

internal fun List<FeedItem>.firstNotificationId() = this
    .firstOrNull { it.contentArray.firstOrNull() is NewsItem }
    ?.contentArray
    ?.firstOrNull()
    ?.let { it as? NewsItem }
    ?.id

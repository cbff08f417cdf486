/*
 * Returns the id of the first NewsItem that heads some feed item's contentArray, or null if none
 * does.
 */
@file:JvmName("NewsFeedViewModelKt")

package com.dravador.news

import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.news.NewsItem

fun List<FeedItem>.firstNotificationId(): String? =
    firstNotNullOfOrNull { feedItem ->
        (feedItem.contentArray.firstOrNull() as? NewsItem)
    }?.id

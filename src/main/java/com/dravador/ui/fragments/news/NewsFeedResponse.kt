/*
 * Bundles a loaded feed with its news info and a flag marking a paging load.
 */
package com.dravador.ui.fragments.news

import com.dravador.data_model.models.Feed
import com.dravador.news.NewsInfo

@Deprecated("To be removed when NewsFeedFragment is deleted")
data class NewsFeedResponse(
    val feed: Feed,
    val newsInfo: NewsInfo,
    val isPaging: Boolean
)

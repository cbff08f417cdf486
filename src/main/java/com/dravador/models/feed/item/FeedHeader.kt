/*
 * The header of a feed item: its title and, when the server gives one, the layout to show it in.
 */
package com.dravador.models.feed.item

import com.dravador.models.feed.FeedLayout

data class FeedHeader(
    val layout: FeedLayout?,
    val title: String
)

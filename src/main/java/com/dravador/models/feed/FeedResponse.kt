/*
 * Wraps a feed response as a plain list of FeedItem values.
 */
package com.dravador.models.feed

import com.dravador.models.feed.item.FeedItem

data class FeedResponse(val items: List<FeedItem>)

/*
 * One item of a feed response: its optional header and footer, when it was made, its content,
 * who it comes from, its story type and the view it is laid out in.
 */
package com.dravador.models.feed.item

import com.dravador.models.feed.FeedView
import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import java.time.ZonedDateTime

data class FeedItem(
    val header: FeedHeader?,
    val footer: String?,
    val createAt: ZonedDateTime?,
    val content: FeedContent,
    val from: FeedActor?,
    val storyType: String,
    val view: FeedView
)

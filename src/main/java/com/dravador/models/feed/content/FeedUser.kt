/*
 * Feed content section whose data narrows to a list of UserReference entries.
 */
package com.dravador.models.feed.content

import com.dravador.models.user.UserReference

data class FeedUser(
    override val count: Int,
    override val data: List<UserReference>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent

/*
 * Feed content block whose data field holds ListingSocial entries; more may be null.
 */
package com.dravador.models.feed.content

import com.dravador.models.listing.social.ListingSocial

data class Post(
    override val count: Int,
    override val data: List<ListingSocial>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent

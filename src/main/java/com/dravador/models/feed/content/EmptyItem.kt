/*
 * Feed content section that keeps data as an untyped List<Any>, unlike its siblings.
 */
package com.dravador.models.feed.content

data class EmptyItem(
    override val count: Int,
    override val data: List<Any>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent

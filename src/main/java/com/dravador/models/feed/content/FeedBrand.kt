/*
 * Feed content section whose data narrows to a list of Brand entries.
 */
package com.dravador.models.feed.content

import com.dravador.models.listing.brand.Brand

data class FeedBrand(
    override val count: Int,
    override val data: List<Brand>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent

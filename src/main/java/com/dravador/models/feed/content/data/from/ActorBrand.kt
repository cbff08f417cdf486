/*
 * A feed actor of type "brand": the brands the unit comes from.
 */
package com.dravador.models.feed.content.data.from

import com.dravador.models.listing.brand.Brand

data class ActorBrand(
    val data: List<Brand>
) : FeedActor

/*
 * What the JSON of a listing's full details holds beyond its summary and social parts: every
 * image, the caller's offer state, the feed context, the offer and price-drop data, its story ids
 * and style tags.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.feed.FeedContextJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.offer.OfferDataJson
import com.dravador.network.json.listing.price.PriceDropJson
import com.dravador.network.json.listing.social.ListingSocialJson

interface ListingDetailsJson : ListingSocialJson {
    val images: List<ListingImageJson>
    val callerHasOffered: Boolean?
    val feedContext: FeedContextJson?
    val offerData: OfferDataJson?
    val priceDrop: PriceDropJson?
    val generatedStoryIds: List<String>?
    val styleTags: List<String>?
}

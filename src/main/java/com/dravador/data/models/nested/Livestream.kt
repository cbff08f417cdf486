/*
 * Settings of live shows: whether Buy Now is offered in a show, whether sold items' prices are
 * hidden in the listings tray (null when not sent), and how many listings a host and a viewer may
 * tag to a show.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class Livestream(
    @SerializedName("enable_buy_now") val enableBuyNow: Boolean,
    @SerializedName("hide_sold_item_price_listing_tray") val hideSoldItemPriceListingTray: Boolean?,
    @SerializedName("max_tagged_posts_size") val maxTaggedPostsSize: Int,
    @SerializedName("max_viewer_tagged_posts_size") val maxViewerTaggedPostsSize: Int
)

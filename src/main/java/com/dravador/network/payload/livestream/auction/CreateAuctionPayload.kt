/*
 * What starting an auction in a show needs: the host, the show, the listed object and its type, the
 * base price, how long it runs and, for a listing with sizes, the size that is auctioned.
 */
package com.dravador.network.payload.livestream.auction

import com.dravador.models.domains.Money

data class CreateAuctionPayload(
    val userId: String,
    val showId: String,
    val objectId: String,
    val objectType: String,
    val basePriceAmount: Money,
    val durationSeconds: Int,
    val sizeId: String?
)

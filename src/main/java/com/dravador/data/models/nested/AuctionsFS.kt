/*
 * Holds the Android auction settings keyed by domain name, reports whether auctions are on for a
 * domain, and offers fallback defaults.
 */
package com.dravador.data.models.nested

import com.dravador.models.domains.Domain

data class AuctionsFS(
    val android: Map<String, AuctionFSData>?
) {

    fun isEnabled(domain: Domain): Boolean {
        val auctionFsData = getAuctionFsData(domain)
        return auctionFsData?.enabled ?: false
    }

    /**
     * A null map or an unknown domain.name gives null, which isEnabled treats as disabled.
     */
    fun getAuctionFsData(domain: Domain): AuctionFSData? {
        return android?.get(domain.name)
    }

    companion object {
        const val DEFAULT_AUCTION_DURATION = 30
        const val DEFAULT_INCREMENT_AMOUNT = 5

        val defaultAuctionDurations = listOf(30, 45, 60)
    }

}

/*
 * Holds one page of a listing's active offers with its offer summary; a null nextPageId means no
 * further page is given.
 */
package com.dravador.ui.fragments.offers

import com.dravador.ui.fragments.offers.models.ListingOfferDetails
import com.dravador.ui.fragments.offers.models.ListingOfferSummaryWrapper

data class ActiveOffersUIData(
    val activeOffers : ArrayList<ListingOfferDetails>,
    val listingSummary: ListingOfferSummaryWrapper,
    val nextPageId: String? = null
){

}

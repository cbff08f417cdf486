/*
 * Holds one page of listing offers plus NextMaxID paging meta.
 */
package com.dravador.ui.fragments.offers.models

import com.dravador.data_model.models.PMData

data class ListingOfferDetailsWrapper(
    val data: ArrayList<ListingOfferDetails>,
    val meta: PMData.NextMaxID
) : PMData()

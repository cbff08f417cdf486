/*
 * Holds an offer's primary actions and its help-sheet actions, which are read from actions_sheet.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName

class OfferDetailsMeta(
    val actions: List<OfferDetailsAction>,
    @SerializedName("actions_sheet") val helpOptions: List<OfferDetailsAction>
)

/*
 * The autofill endpoint's answer: the suggestions for the listing under data.
 */
package com.dravador.models.listing.autofill

data class AutofillListingResponse(
    val data: AutofillListing
)

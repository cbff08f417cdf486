/*
 * One find-similar choice: id, label resource, optional listing details.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.ListingDetails

data class FindSimilarOption(
    val id: String,
    val label: Int,
    val listingDetails: ListingDetails? = null
)

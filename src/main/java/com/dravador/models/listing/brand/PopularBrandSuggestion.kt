/*
 * A brand the brand picker suggests as popular in a department: its id and canonical name.
 */
package com.dravador.models.listing.brand

data class PopularBrandSuggestion(
    val id: String?,
    val canonicalName: String
)

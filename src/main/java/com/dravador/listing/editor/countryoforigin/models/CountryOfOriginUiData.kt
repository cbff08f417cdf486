/*
 * Pairs one country with whether it is the current choice, for drawing its row.
 */
package com.dravador.listing.editor.countryoforigin.models

import com.dravador.models.listing.creation.CountryOfOrigin

data class CountryOfOriginUiData(
    val countryOfOrigin: CountryOfOrigin,
    val isSelected: Boolean
)

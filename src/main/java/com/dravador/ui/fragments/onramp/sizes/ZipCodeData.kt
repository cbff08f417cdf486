/*
 * How the onboarding sizes step shows the postal code field for the home country: its label, the
 * keyboard type and length that country's codes take, and whether the Canada consent box shows.
 */
package com.dravador.ui.fragments.onramp.sizes

import com.dravador.core.string.Format

data class ZipCodeData(
    val hint: Format,
    val inputType: Int,
    val maxLength: Int,
    val isCanadaConsentVisible: Boolean,
)

/*
 * Plain holder of display flags and an optional promo banner for the address form.
 */
package com.dravador.address.form

import com.dravador.models.presentation.banner.PromoBanner

data class PresentationUiData(
    val showDeleteButton: Boolean,
    val showSetDefaultShipping: Boolean,
    val promoBanner: PromoBanner?,
    val isCheckmarkChecked: Boolean,
)

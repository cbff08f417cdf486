/*
 * Flags for which availability options the screen shows.
 */
package com.dravador.listing.editor.availability

data class Show(
    val forSale: Boolean,
    val notForSale: Boolean,
    val droppingSoon: Boolean
)

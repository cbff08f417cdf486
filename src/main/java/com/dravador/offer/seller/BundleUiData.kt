/*
 * Pairs a display-ready item count string with an optional bundle price table.
 */
package com.dravador.offer.seller

data class BundleUiData(
    val itemCount: String,
    val tableInfo: BundleTableInfo?,
)

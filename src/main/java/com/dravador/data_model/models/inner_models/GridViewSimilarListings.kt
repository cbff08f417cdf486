/*
 * Null-safe view of grid flags; with android null, as in DEFAULT, both read false.
 */
package com.dravador.data_model.models.inner_models

class GridViewSimilarListings internal constructor(val android: GridFeature?) {

    fun enabled() = android?.enabled ?: false

    fun multiUnit() = android?.multiUnits ?: false

    companion object {
        @JvmField
        val DEFAULT = GridViewSimilarListings(null)
    }
}

/*
 * Wraps one size set and collects its sizes in a list through addSizes.
 */
package com.dravador.db.catalog.sizes

import com.dravador.db.catalog.size_sets.SizeSetDataModel

data class SizesSizeSetDataModel(
    val sizSet: SizeSetDataModel
) {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    val sizes = arrayListOf<Size>()

    fun addSizes(size: Size) {
        sizes.add(size)
    }
}

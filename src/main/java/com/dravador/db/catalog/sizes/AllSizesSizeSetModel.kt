/*
 * Pairs one Size with a SizeSetDataModel, and getSizeSetMapList groups lists of these by set id.
 */
package com.dravador.db.catalog.sizes

import com.dravador.db.catalog.size_sets.SizeSetDataModel

data class AllSizesSizeSetModel(
    val size: Size,
    val sizeSet: SizeSetDataModel
)

/*
 * Immutable value holding, for one gender, the clothing and shoe size parameters, category ids,
 * labels and a formatted top hint.
 */
package com.dravador.ui.fragments.onramp.sizes

import com.dravador.core.string.Format

data class GenderSizeDisplayInfo(
    val clothingSizeParam: String,
    val shoeSizeParam: String,
    val clothingCategoryId: String,
    val shoeCategoryId: String,
    val clothingLabel: String,
    val shoeLabel: String,
    val topHint: Format
)

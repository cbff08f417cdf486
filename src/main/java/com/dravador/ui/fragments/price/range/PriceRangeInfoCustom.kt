/*
 * Holds nullable min and max amounts, which can be reassigned, plus a selection flag and an
 * optional focused view tag.
 */
package com.dravador.ui.fragments.price.range

import com.dravador.data_model.models.Money

data class PriceRangeInfoCustom(
    var min: Money?,
    var max: Money?,
    val isSelected: Boolean,
    val focusedViewTag: String?
)

/*
 * Size filter selection flag and its label, which defaults to the all_sizes string resource.
 */
package com.dravador.search.image

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

data class SizeFilterData constructor(
    val isSelected: Boolean,
    val value: StringResOnly = StringResOnly(R.string.all_sizes)
)

/*
 * Holds the plain and suffixed hint texts plus an optional formatted size.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

data class SizeUi(
    val hint: StringResOnly,
    val suffixedHint: StringResOnly,
    val size: Format?,
)

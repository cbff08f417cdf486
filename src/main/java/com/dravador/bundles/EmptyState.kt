/*
 * Describes an empty state: its message, the action button's visibility, label and nullable
 * BundleInteraction, plus the accessHelp flag.
 */
package com.dravador.bundles

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

data class EmptyState(
    val actionButtonVisibility: Boolean,
    val emptyActionButtonText: StringResOnly,
    val emptyContentText: Format,
    val accessHelp : Boolean,
    val emptyActionButtonInteraction: BundleInteraction?
)

/*
 * Holds one autofill choice: a listing title, its department and a styled display label.
 */
package com.dravador.listing.editor.v2.ui.usecase.autofill

import android.text.SpannableStringBuilder
import com.dravador.models.listing.catalog.Department

/**
 *
 * @param title: title of the listing
 * @param department: department object for prefilling
 * @param displayString: spannable string for displaying. Contains more information than string from title
 */
data class AutofillSuggestion(
    val title: String,
    val department: Department,
    val displayString: SpannableStringBuilder,
) {
    /**
     * ArrayAdapter filtering and text conversion use the plain title, not the styled label.
     */
    override fun toString() = title
}

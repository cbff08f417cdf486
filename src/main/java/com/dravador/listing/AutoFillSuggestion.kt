/*
 * Pairs a Department with the styled text the adapter shows for it.
 */
package com.dravador.listing

import android.text.SpannableStringBuilder

import com.dravador.data_model.models.inner_models.Department

data class AutoFillSuggestion(
    val department: Department,
    val displayString: SpannableStringBuilder
)

/*
 * Parcelable holder of guided-search bubble texts, defaulting to an empty list.
 */
package com.dravador.models.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuidedSearchFiltersData(
    val bubbleTexts: List<String> = ArrayList()
): Parcelable {
}

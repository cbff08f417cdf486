/*
 * Parcelable wrapper for a list of searches that defaults to null, not empty.
 */
package com.dravador.models.search.explicit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSearches(val data: List<ExplicitSearch>? = null) : Parcelable

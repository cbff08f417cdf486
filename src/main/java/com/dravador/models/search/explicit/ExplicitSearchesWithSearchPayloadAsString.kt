/*
 * Wraps a list of string-payload searches; data is null by default, not an empty list.
 */
package com.dravador.models.search.explicit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSearchesWithSearchPayloadAsString(val data: List<ExplicitSearchWithSearchPayloadAsString>? = null) :
    Parcelable

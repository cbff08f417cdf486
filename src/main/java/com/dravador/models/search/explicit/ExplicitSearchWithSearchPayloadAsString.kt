/*
 * Mirrors ExplicitSearch, but holds the search payload as a plain string instead of a typed
 * SearchPayload.
 */
package com.dravador.models.search.explicit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSearchWithSearchPayloadAsString(
    val searchPayload: String,
    val newListingsAvailable: Int? = 0,
    val hashId: String,
    val experience: String?,
    val domain: String?
) : Parcelable

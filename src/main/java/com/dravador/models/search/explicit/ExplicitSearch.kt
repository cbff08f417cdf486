/*
 * Carries one search: a typed payload, a hash id and a nullable new-listings count defaulting to
 * zero, made parcelable by Parcelize.
 */
package com.dravador.models.search.explicit

import android.os.Parcelable
import com.dravador.models.payload.search.SearchPayload
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSearch(
    val searchPayload: SearchPayload,
    val newListingsAvailable: Int? = 0,
    val hashId: String,
    val experience: String?,
    val domain: String?
) : Parcelable

/*
 * Parcelable paging cursor: a nullable total defaulting to 0, plus a required, nullable nextMaxId.
 */
package com.dravador.models.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextPageIdInfo (
    val total: Int? = 0,
    val nextMaxId: String?
) : Parcelable

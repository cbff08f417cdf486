/*
 * Parcelable user-search part of a result: a display flag plus an optional matching UserReference.
 */
package com.dravador.models.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSearchData(
    val displayUserSearch: Boolean,
    val matchingUser: UserReference?
) : Parcelable {
}

/*
 * Parcelable reference to a user, made of an id, a username and a picture URL, all non-null.
 */
package com.dravador.models.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReference(
    val id: String,
    val username: String,
    val pictureUrl: String
): Parcelable {
}

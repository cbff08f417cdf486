/*
 * Carries one listing image through a Parcel: its id, standard and small URIs, an optional large
 * URI, creator and default type.
 */
package com.dravador.models.listing.image

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingImage(
    val id: String,
    val uri: Uri,
    val uriSmall: Uri,
    val uriLarge: Uri?,
    val creatorUsername: String?,
    val defaultType: DefaultType?
) : Parcelable

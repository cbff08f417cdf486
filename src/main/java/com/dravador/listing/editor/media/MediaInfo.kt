/*
 * Bundles a listing's image selection with its video so both can travel together through intents
 * and bundles.
 */
package com.dravador.listing.editor.media

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaInfo(val image: Image, val video: Video) : Parcelable

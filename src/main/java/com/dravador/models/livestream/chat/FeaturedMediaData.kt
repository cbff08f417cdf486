/*
 * The media a host features in a live show: its url and whether it is an image or a video.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedMediaData(
    val contentUrl: String,
    val contentType: ContentType
) : Parcelable

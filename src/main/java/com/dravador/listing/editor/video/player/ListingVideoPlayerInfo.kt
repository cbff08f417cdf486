/*
 * What the full-screen listing video player needs: the video to play, the listing, video and
 * lister ids its events are tracked with, and where playback starts.
 */
package com.dravador.listing.editor.video.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingVideoPlayerInfo(
    val videoUrl: String,
    val listingId: String,
    val listingVideoId: String,
    val listerId: String,
    val seekPositionMs: Long = 0
) : Parcelable

/*
 * Converts each video status by name between ListingVideoServerStatus and VideoStatus, one
 * function per direction, so that toOld(toNew(x)) returns x for every value.
 */
@file:JvmName("ListingVideoServerStatusKt")

package com.dravador.listing.editor.video.models

import com.dravador.models.listing.video.VideoStatus

/**
 * With no else branch, adding a value to either type stops compilation until it is mapped here and
 * in toOld.
 */
internal fun ListingVideoServerStatus.toNew(): VideoStatus {
    return when (this) {
        ListingVideoServerStatus.DRAFT -> VideoStatus.DRAFT
        ListingVideoServerStatus.SUBMITTED -> VideoStatus.SUBMITTED
        ListingVideoServerStatus.READY -> VideoStatus.READY
        ListingVideoServerStatus.UNKNOWN -> VideoStatus.UNKNOWN
    }
}

internal fun VideoStatus.toOld(): ListingVideoServerStatus {
    return when (this) {
        VideoStatus.DRAFT -> ListingVideoServerStatus.DRAFT
        VideoStatus.SUBMITTED -> ListingVideoServerStatus.SUBMITTED
        VideoStatus.READY -> ListingVideoServerStatus.READY
        VideoStatus.UNKNOWN -> ListingVideoServerStatus.UNKNOWN
    }
}

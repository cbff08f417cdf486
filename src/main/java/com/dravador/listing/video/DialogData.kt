/*
 * Bundles a dialog's text and button labels with the listing video ids it concerns.
 */
package com.dravador.listing.video

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * Title and negative button have defaults, so callers may pass only the other three.
 */
data class DialogData(
    val message: Format,
    val positiveButton: StringResOnly,
    val title: StringResOnly = StringResOnly(R.string.video_upload_failed),
    val negativeButton: StringResOnly = StringResOnly(R.string.not_now_underlined),
    val listingVideoIds: List<String>,
)

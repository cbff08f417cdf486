/*
 * Carries an error dialog's strings and video IDs; the title and negative button default to fixed
 * string resources, while the message and positive button must be supplied.
 */
package com.dravador.ui.fragments.livestream.video.dialog

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

data class DialogData(
    val title: Format = StringResOnly(R.string.video_upload_failed),
    val message: Format,
    val positiveButton: StringResOnly,
    val negativeButton: StringResOnly = StringResOnly(R.string.not_now_underlined),
    val videoIds: List<String>
)

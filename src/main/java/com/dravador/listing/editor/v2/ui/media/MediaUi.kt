package com.dravador.listing.editor.v2.ui.media

import android.net.Uri
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import java.time.Duration

sealed class MediaUi {
    /**
     * A null userName leaves the repost label hidden when bound.
     */
    data class Image(
        val uri: Uri,
        val isCovershot: Boolean,
        val userName: StringResArgs? = null
    ) : MediaUi()

    data class Video(
        val uri: Uri,
        val duration: Duration
    ) : MediaUi()

    /**
     * Carries no data, so a single shared instance serves every position.
     */
    object VideoUploading: MediaUi()

    data class AddMore(
        val addType: AddType,
        val helperText: StringResOnly
    ) : MediaUi()

    object Empty : MediaUi()
}

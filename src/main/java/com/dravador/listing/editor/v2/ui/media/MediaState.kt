/*
 * Models each listing media item as a parcelable sealed hierarchy: images and videos that are
 * either local files on the device or remote items carrying an id, plus video upload states. A
 * remote item can hold a nested local state for edits made on the device, and `when` branches over
 * these classes can be exhaustive.
 */
package com.dravador.listing.editor.v2.ui.media

import android.net.Uri
import android.os.Parcelable
import com.dravador.data_model.models.video.Overlay
import com.dravador.models.listing.image.DefaultType
import com.dravador.ui.fragments.imagefilters.Adjustment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import kotlinx.parcelize.Parcelize
import java.time.Duration

sealed class MediaState : Parcelable {
    sealed class Image: MediaState() {
        /**
         * Keeps the original, cropped and filtered URIs together, with the filter defaulting to
         * ORIGINAL and adjustments defaulting to null.
         */
        @Parcelize
        data class Local(
            val originalUri: Uri,
            val croppedUri: Uri,
            val filteredUri: Uri,
            val filterType: ImageFilterType = ImageFilterType.ORIGINAL,
            val adjustments: List<Adjustment>? = null
        ) : Image()

        @Parcelize
        data class Remote(
            val id: String,
            val uri: Uri,
            val creatorUserName: String?,
            val local: Local? = null,
            val defaultType: DefaultType?
        ) : Image() {
            // Prefers the locally edited image over the remote one
            val displayUri: Uri
                get() = local?.filteredUri ?: uri
        }
    }

    sealed class Video: MediaState() {
        /**
         * Each instance gets its own new empty overlays list by default.
         */
        @Parcelize
        data class Local(
            val videoUri: Uri,
            val duration: Duration,
            val thumbnailUri: Uri,
            val overlayUri: Uri? = null,
            val overlays: ArrayList<Overlay> = arrayListOf()
        ) : Video()

        @Parcelize
        data class Remote(
            val videoId: String,
            val videoUri: Uri,
            val duration: Duration,
            val thumbnailUri: Uri,
            val overlayUri: Uri? = null,
            val overlays: ArrayList<Overlay> = arrayListOf(),
            val local: Local? = null
        ) : Video()


        /**
         * Upload states carry only the video id.
         */
        sealed class Uploading : Video(), Parcelable {
            abstract val videoId: String

            @Parcelize
            data class Listing(override val videoId: String) : Uploading()

            /**
             * Adds a nullable localVideo next to the id.
             */
            @Parcelize
            data class Promo(override val videoId: String, val localVideo: LocalVideo?): Uploading()
        }
    }
}

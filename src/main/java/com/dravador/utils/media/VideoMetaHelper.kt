/*
 * Reads a video's duration from its metadata through the application context and returns it as a
 * Duration.
 */
package com.dravador.utils.media

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.time.Duration

class VideoMetaHelper(private val application: Application) {

    fun getVideoDuration(videoUri: Uri): Duration {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(application, videoUri)
            val durationMsString = requireNotNull(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            // A duration string that does not parse as a Long becomes zero; a missing one already
            // threw above.
            return Duration.ofMillis(durationMsString.toLongOrNull() ?: 0L)
        } finally {
            metadataRetriever.release()
        }
    }
}

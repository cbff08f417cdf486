/*
 * Lets a capture screen pick media in an outside gallery app: launchExternalApp opens the gallery
 * for the kinds and counts the page info allows, and onGalleryPickerResult copies what was picked
 * into the app's files and sends the outcome on mediaPickerUiEvent. Events wait in a buffer until
 * the screen collects them.
 */
package com.dravador.ui.fragments.picker

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.utils.media.VideoMetaHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MediaPickerHandler(
    private val fragment: Fragment,
    private val pageInfo: MediaPickerPageInfo,
    private val imageRepository: ImageRepository,
    private val videoRepository: VideoRepository,
    private val videoMetaHelper: VideoMetaHelper,
) {
    private val events = Channel<MediaPickerHandlerResult>(Channel.BUFFERED)

    val mediaPickerUiEvent: Flow<MediaPickerHandlerResult> = events.receiveAsFlow()

    fun launchExternalApp() {
        val maxImages = pageInfo.maxAllowedImages
        val maxVideos = pageInfo.maxAllowedVideos
        // Both kinds allowed means a wildcard type narrowed by the mime list; with neither
        // limit positive the picker asks for images.
        val (type, mimeTypes) = when {
            maxImages > 0 && maxVideos > 0 -> "*/*" to IMAGE_MIMES + VIDEO_MIMES
            maxVideos > 0 -> "video/*" to VIDEO_MIMES
            else -> "image/*" to IMAGE_MIMES
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(type)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxImages > 1 || maxVideos > 1)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(
            Intent.createChooser(intent, fragment.getString(pageInfo.title)),
            GALLERY_REQUEST_CODE
        )
    }

    /**
     * Takes the gallery's answer (one uri in data, or several in its clip data), keeps at most the
     * allowed number of each kind, and copies them; nothing kept sends Cancel.
     */
    fun onGalleryPickerResult(data: Intent?) {
        val picked = buildList {
            data?.clipData?.let { clip ->
                for (i in 0 until clip.itemCount) add(clip.getItemAt(i).uri)
            }
            if (isEmpty()) data?.data?.let { add(it) }
        }
        val resolver = fragment.requireContext().contentResolver
        // A uri of unknown type counts as an image unless only videos may be picked.
        val (imageUris, videoUris) = picked.partition {
            resolver.getType(it)?.startsWith("image/") ?: (pageInfo.maxAllowedImages > 0)
        }
        fragment.lifecycleScope.launch {
            val images = imageUris.take(pageInfo.maxAllowedImages.coerceAtLeast(0))
                .mapNotNull { runCatching { imageRepository.resolve(it) }.getOrNull() }
            val videos = videoUris.take(pageInfo.maxAllowedVideos.coerceAtLeast(0))
                .mapNotNull { uri ->
                    runCatching {
                        val copy = videoRepository.resolve(uri)
                        VideoDatum(
                            isGallery = true,
                            videoUri = copy,
                            duration = videoMetaHelper.getVideoDuration(copy),
                            thumbnailUri = copy,
                        )
                    }.getOrNull()
                }
            events.send(
                if (images.isEmpty() && videos.isEmpty()) {
                    MediaPickerHandlerResult.Cancel
                } else {
                    MediaPickerHandlerResult.Success(
                        images = ArrayList(images).takeIf { it.isNotEmpty() },
                        videos = ArrayList(videos).takeIf { it.isNotEmpty() },
                    )
                }
            )
        }
    }

    companion object {
        /** The request code the capture screens match in onActivityResult. */
        const val GALLERY_REQUEST_CODE = 1614323693

        private val IMAGE_MIMES = listOf("image/jpeg", "image/jpg", "image/png")
        private val VIDEO_MIMES = listOf("video/mp4", "video/mpeg")
    }
}

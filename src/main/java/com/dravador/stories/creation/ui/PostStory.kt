/*
 * Posts the story being composed. It picks the media URI, first writing a muted copy of a video or
 * a 720x1280 JPEG grab of the surface frame when needed. It then sends a "post" tracking event
 * describing that media. Finally it saves any overlay as a PNG and passes the media URI and
 * overlay details to viewModel.fillStoryShell.
 */
package com.dravador.stories.creation.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.propertyValue
import com.dravador.stories.utils.genVideoUsingMuxer
import com.dravador.utils.ImageUtils
import java.io.File
import kotlinx.coroutines.flow.first

internal suspend fun StoriesCreationFragment.postStory() {
    monitoring.startTestTrace("story_meta")
    showLoadingSpinner()

    // Throws IllegalArgumentException if no story is being composed.
    val newStory = requireNotNull(viewModel.newStoryLiveData.value)
    // A null result from any branch, such as no surface frame or a failed save, makes the function
    // return before tracking or filling the shell.
    val uriString = when (newStory.type) {
        MediaType.VIDEO -> {
            val mute = viewModel.muteLiveData.value?.peekContent() ?: false
            if (mute) {
                val source = File(Uri.parse(newStory.storyFilePath).toFile().path)
                // The copy is written beside the source, so /x/clip.mp4 becomes /x/clip-mute.mp4.
                val destination = File(source.parent, "${source.nameWithoutExtension}-mute.mp4")
                Uri.fromFile(genVideoUsingMuxer(source, destination, useAudio = false)).toString()
            } else {
                newStory.storyFilePath
            }
        }

        MediaType.IMAGE -> {
            if (viewModel.fromGallery) {
                // Capture the current frame shown on the surface and save it as the story image
                val bitmap = videoSurface.bitmap
                bitmap?.let {
                    // The frame is always scaled to exactly 720x1280, whatever its aspect ratio.
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, true)
                    val image = ImageUtils.saveBitmapToDisk(
                        scaledBitmap,
                        ImageUtils.generateImageName(),
                        ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL,
                        Bitmap.CompressFormat.JPEG
                    )
                    image?.toString()
                }
            } else {
                newStory.storyFilePath
            }
        }
    } ?: return

    // toFile throws unless the URI has the file scheme, so every branch must yield a file URI.
    val file = Uri.parse(uriString).toFile()

    //tracker
    val properties = getEventScreenProperties()
    properties["content_type"] = newStory.type.propertyValue
    properties["duration"] = when (newStory.type) {
        MediaType.VIDEO -> {
            // With no player, the duration is reported as 0.
            player?.durationMs ?: 0L
        }
        MediaType.IMAGE -> {
            0L
        }
    }
    properties["capture_type"] = if (newStory.fromGallery) "file" else "camera"
    properties["network_type"] = connectionManager.info.first().networkType.trackingName
    // This gives the size in megabytes, so 5,242,880 bytes gives 5.0.
    properties["file_size"] = file.length()/1024.0/1024.0
    trackEvent("post", properties)

    overlayCreationView.getOverlayBitmap()?.let {
        val url = ImageUtils.saveBitmapToDisk(
            it, "${viewModel.localStoryId}.png",
            ImageUtils.IMAGE_ACCESSIBILITY.TEMP, Bitmap.CompressFormat.PNG
        )
        // If saving the overlay fails, the details are null and the shell gets no overlay.
        val overlayDetails = url?.let {
            OverlayDetails(url.toString(), overlayCreationView.getOverlays())
        }
        viewModel.fillStoryShell(Uri.fromFile(file).toString(), overlayDetails)
    } ?: run {
        viewModel.fillStoryShell(Uri.fromFile(file).toString(), null)
    }
}

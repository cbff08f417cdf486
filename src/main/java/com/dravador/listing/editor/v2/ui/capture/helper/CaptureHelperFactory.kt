/*
 * Builds the CaptureHelper that matches a Config. All helpers share one output directory,
 * rotation, executor and lifecycle scope, and the image and stories helpers also get the display
 * size. Each helper gets a fileFactory lambda that places its files in that directory under the
 * names from the config.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.util.Size
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.data_model.models.story.MediaType
import java.io.File
import java.util.concurrent.ExecutorService

class CaptureHelperFactory(
    private val directory: File,
    private val displaySize: Size,
    private val rotation: Int,
    private val executor: ExecutorService,
    private val scope: LifecycleCoroutineScope
) {
    fun create(config: CaptureHelper.Config): CaptureHelper {
        return when (config) {
            is CaptureHelper.Config.ImageConfig -> {
                // This factory throws for any media type other than IMAGE, so asking the image
                // helper for a video file fails at runtime.
                ImageCaptureHelper(
                    displaySize,
                    config.imageSize,
                    rotation,
                    config.lensFacing,
                    executor,
                    scope
                ) { mediaType ->
                    if (mediaType == MediaType.IMAGE) File(directory, config.imageName)
                    else error("We can only create image here.")
                }
            }
            is CaptureHelper.Config.VideoConfig -> {
                // The video helper gets neither the display size nor a lens facing, and its
                // factory accepts only VIDEO.
                VideoCaptureHelper(
                    config.videoSize,
                    rotation,
                    executor,
                    scope
                ) { mediaType ->
                    if (mediaType == MediaType.VIDEO) File(directory, config.videoName)
                    else error("We can only create video here.")
                }
            }
            is CaptureHelper.Config.StoriesConfig -> {
                StoriesCaptureHelper(
                    displaySize,
                    config.resolution,
                    rotation,
                    config.lensFacing,
                    executor,
                    scope
                ) { mediaType ->
                    when (mediaType) {
                        // The when returns the lambda's File, so it must cover every MediaType;
                        // each of the two types gets its own name from the config.
                        MediaType.IMAGE -> File(directory, config.imageName)
                        MediaType.VIDEO -> File(directory, config.videoFileName)
                    }
                }
            }
        }
    }
}

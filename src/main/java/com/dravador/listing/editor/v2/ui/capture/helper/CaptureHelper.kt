/*
 * Defines a camera capture helper. It reports progress as a CaptureStatus flow, supplies CameraX
 * use cases and a preview surface, and reacts to taps and long presses using the current flash
 * state. Config selects which helper is built and names its output files.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.util.Size
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.fragments.camera.photo.FlashState
import java.io.File
import kotlinx.coroutines.flow.Flow

interface CaptureHelper {
    val status: Flow<CaptureStatus>
    /**
     * Maps a media type to the file that media is written to; a helper's factory may throw for a
     * type that helper does not produce.
     */
    val fileFactory: (MediaType) -> File

    fun useCases(): Array<UseCase>
    fun setSurfaceProvider(surfaceProvider: Preview.SurfaceProvider)
    fun onClick(flashState: FlashState)
    fun longPressStart(flashState: FlashState): Boolean
    fun longPressEnd(): Boolean

    sealed class Config {
        data class ImageConfig(
            val imageName: String,
            val imageSize: Size,
            val lensFacing: Int
        ) : Config()

        data class VideoConfig(
            val videoName: String,
            val videoSize: Size
        ) : Config()

        /** A story camera: a tap takes a photo, a long press records a video, both at resolution. */
        data class StoriesConfig(
            val imageName: String,
            val resolution: Size,
            val lensFacing: Int,
            val videoFileName: String
        ) : Config()
    }
}

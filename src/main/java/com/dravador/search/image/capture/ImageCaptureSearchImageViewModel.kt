/*
 * Turns a picked or captured photo into a scaled JPEG and publishes it, along with capture errors,
 * through one state flow. Both image paths scale to at most 1000 on the longest edge, delete the
 * source file and set a Result event. If any step throws, an error dialog is set instead. The
 * observer calls consumeEvent after handling a result and onDialogClick after an error, because
 * each stays in state until cleared.
 */
package com.dravador.search.image.capture

import android.net.Uri

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.dravador.app.R
import com.dravador.application.di.FragmentComponent
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringResOnly
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.FileRepository
import com.dravador.repository.media.ImageRepository
import com.dravador.ui.fragments.PMFragment

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageCaptureSearchImageViewModel(
    private val imageRepository: ImageRepository,
    private val fileRepository: FileRepository,
) : ViewModel() {

    /**
     * Kept outside the state flow, so changes to it are not observed by collectors.
     */
    var hintShown: Boolean = false

    private val _state = MutableStateFlow(CaptureImageState())
    internal val state: StateFlow<CaptureImageState> = _state.asStateFlow()

    fun onImagePick(externalUri: Uri) {
        viewModelScope.launch {
            runCatching {
                // The picked URI is resolved to a local one first, because toFile below accepts
                // only file URIs and throws otherwise.
                val localUri = imageRepository.resolve(externalUri)
                val image = imageRepository.scale(
                    toScale = localUri,
                    imageMetaInfo = FileMetaInfo.ImageMetaInfo.JpegMetaInfo(),
                    maxLongestEdge = 1000f
                )

                // Reached only when scale returns, so the local copy is removed after its scaled
                // image exists.
                fileRepository.delete(localUri.toFile())

                image
            }.onFailure { error ->
                if (error is Exception) onImageCaptureFailed(error)
            }.getOrNull()?.let { image ->
                _state.update { state -> state.copy(event = CaptureImageEvent.Result(image)) }
            }
        }
    }

    fun onImageCapture(uri: Uri) {
        viewModelScope.launch {
            runCatching {
                val image = imageRepository.scale(
                    toScale = uri,
                    imageMetaInfo = FileMetaInfo.ImageMetaInfo.JpegMetaInfo(),
                    maxLongestEdge = 1000f
                )

                // Unlike the pick path, the capture URI is scaled and deleted directly, so it must
                // already be a file URI.
                fileRepository.delete(uri.toFile())

                image
            }.onFailure { error ->
                if (error is Exception) onImageCaptureFailed(error)
            }.getOrNull()?.let { image ->
                _state.update { state -> state.copy(event = CaptureImageEvent.Result(image)) }
            }
        }
    }

    fun onImageCaptureFailed(exception: Exception) {
        // Maps the exception to a cancellable dialog with the general error message.
        val errorDialog = exception.toErrorModel().toDialogType(
            alertType = AlertType.CANCELLABLE,
            message = StringResOnly(R.string.message_general_error),
        )

        _state.update { state -> state.copy(error = errorDialog) }
    }

    fun onDialogClick() {
        _state.update { state -> state.copy(error = null) }
    }

    fun consumeEvent() {
        // A StateFlow replays its current value, so a collector that resubscribes would otherwise
        // get the same Result again.
        _state.update { state -> state.copy(event = null) }
    }

    // Wiring
    class Factory(private val fragment: PMFragment) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because modelClass is ignored and this view model is always built.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            val component: FragmentComponent = fragment.fragmentComponent

            return ImageCaptureSearchImageViewModel(
                imageRepository = component.imageRepository,
                fileRepository = component.fileRepository,
            ) as T
        }
    }

    companion object {
        val HINT_DURATION = 3.toDuration(DurationUnit.SECONDS)
    }
}

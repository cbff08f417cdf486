/*
 * Holds the capture screen's state and turns gallery, camera and permission results into media
 * flows. Each result goes to a MediaInteractionHandler, which is built from the mode and from
 * media info that is either restored from saved state or created fresh. The MediaFlow it returns
 * decides whether the camera should open and is also offered as a UI event. The handler's media
 * info is written back into the SavedStateHandle so that a recreated view model resumes with it.
 * Shutter, long-press and camera-switch input goes out on captureAction.
 */
package com.dravador.listing.editor.capture.container

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.listing.editor.media.Image
import com.dravador.listing.editor.media.MediaFlow
import com.dravador.listing.editor.media.MediaInfo
import com.dravador.listing.editor.media.MediaInteractionHandler
import com.dravador.listing.editor.media.Video
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.camera.photo.toggleState
import com.dravador.utils.ImageUtils
import com.dravador.utils.permissions.PermissionState
import com.dravador.utils.FeatureManager

import java.time.Duration

import java.io.File

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ListingCaptureContainerViewModel(
    permissionState: PermissionState,
    featureManager: FeatureManager,
    private val handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The mode must be in the handle, where the factory's default bundle puts it when nothing was
     * saved; without it, construction throws.
     */
    val mode = handle.get<CaptureMode>("MODE")
        ?: throw IllegalArgumentException(
            "Value for \"MODE\" not present!!"
        )
    /**
     * Saved media info takes priority over a fresh one, so selections survive recreation.
     * Declaration order matters: Kotlin runs initializers top to bottom, so mode must be read
     * before this and this before the handler below.
     */
    private val savedInfo: MediaInfo = handle.get<MediaInfo>(SAVED_STATE_MEDIA_INFO)
        ?: when (mode) {
            is CaptureMode.CoverShot -> {
                // Cover shots use the fixed CREATE_LISTING_IMAGE setting instead of a value from
                // the mode, and start with no images.
                MediaInfo(
                    Image(
                        ImageUtils.CREATE_LISTING_IMAGE,
                        mode.maxAllowedImages,
                        arrayListOf()
                    ),
                    Video.EMPTY
                )
            }
            is CaptureMode.Image -> {
                MediaInfo(
                    Image(
                        mode.mode,
                        mode.maxAllowedImages,
                        arrayListOf()
                    ),
                    Video.EMPTY
                )
            }
            is CaptureMode.Video ->
                MediaInfo(
                    Image.EMPTY,
                    Video.EMPTY
                )
            is CaptureMode.Both -> {
                MediaInfo(
                    Image(
                        mode.mode,
                        mode.maxAllowedImages,
                        arrayListOf()
                    ),
                    Video.EMPTY
                )
            }
        }

    private val mediaInteractionHandler =
        MediaInteractionHandler(mode, savedInfo, permissionState, featureManager)

    /**
     * There is no replay and one extra slot with the default suspend policy, so tryEmit drops the
     * value when nothing is collecting or the slot is still full; a late collector never sees an
     * old signal.
     */
    private val _openCamera = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val openCamera: Flow<Boolean> = _openCamera.asSharedFlow()

    /**
     * With DROP_OLDEST, tryEmit never fails; if the collector lags, only the newest capture action
     * is kept.
     */
    private val _captureAction = MutableSharedFlow<CaptureAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val captureAction: Flow<CaptureAction> = _captureAction.asSharedFlow()

    /**
     * Flash starts off, and its current value is copied into each capture action at the moment the
     * action is sent.
     */
    private val _flashState = MutableStateFlow<FlashState>(FlashState.FLASH_OFF)
    val flashState: LiveData<FlashState> = _flashState.asLiveData()

    /**
     * Mirrors every media info change into the handle under SAVED_STATE_MEDIA_INFO, which
     * savedInfo reads back on recreation; collection lasts as long as viewModelScope.
     */
    init {
        mediaInteractionHandler.mediaInfo
            .onEach {
                handle.set(SAVED_STATE_MEDIA_INFO, it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Tabs are shown only in Both mode, matching the adapter's two pages.
     */
    val tabsVisible: Boolean
        get() = when (mode) {
            is CaptureMode.Both -> true
            is CaptureMode.CoverShot,
            is CaptureMode.Image,
            is CaptureMode.Video -> false
        }

    /**
     * The handler call runs in a coroutine, and its result both drives the open-camera signal and
     * is offered as a UI event.
     */
    fun launchGallery(isStorageAccessible: Boolean, permanentlyDenied: Boolean) {
        viewModelScope.launch {
            val flow = mediaInteractionHandler
                .launchGallery(isStorageAccessible, permanentlyDenied)
            _openCamera.tryEmit(flow.openCamera)
            offerUiEvent(flow)
        }
    }

    fun handleResults(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModelScope.launch {
            val flow = mediaInteractionHandler.handleResults(requestCode, resultCode, data)
            _openCamera.tryEmit(flow.openCamera)
            // The handler may return null here; a null result still signals the camera to open but
            // offers no event.
            flow?.let {
                offerUiEvent(it)
            }

        }
    }

    fun handleGalleryPermissionResult(isStorageAccessible: Boolean, permanentlyDenied: Boolean) {
        viewModelScope.launch {
            val flow = mediaInteractionHandler
                .handlePermissionResult(isStorageAccessible, permanentlyDenied)
            _openCamera.tryEmit(flow.openCamera)
            offerUiEvent(flow)
        }

    }

    fun captureClick() {
        _captureAction.tryEmit(CaptureAction.CaptureClick(_flashState.value))
    }

    /**
     * Only the start of a long press carries the flash state; the end action carries nothing.
     */
    fun longPress(isEnd: Boolean) {
        if (isEnd)
            _captureAction.tryEmit(CaptureAction.CaptureLongPressEnd)
        else
            _captureAction.tryEmit(CaptureAction.CaptureLongPressStart(_flashState.value))
    }

    /**
     * toggleState gives the next flash state, and observers receive the new value through the
     * flashState LiveData.
     */
    fun flashClick() {
        _flashState.value = _flashState.value.toggleState
    }

    fun switchCamera() {
        _captureAction.tryEmit(CaptureAction.SwitchCamera)
    }

    /**
     * This runs synchronously, unlike the gallery, result and permission handlers, which launch
     * coroutines.
     */
    fun onImageCaptured(outputFile: File) {
        val flow = mediaInteractionHandler.onImageCaptured(outputFile)
        _openCamera.tryEmit(flow.openCamera)
        offerUiEvent(flow)
    }

    fun onVideoCaptured(outputFile: File, duration: Duration) {
        val flow = mediaInteractionHandler.onVideoCaptured(outputFile, duration)
        _openCamera.tryEmit(flow.openCamera)
        offerUiEvent(flow)
    }

    fun captureStatus(isDisabled: Boolean) {
        offerUiEvent(CaptureUiEvent.CaptureStatus(isDisabled))
    }

    /**
     * As with handleResults, a null flow means the camera opens and no event is offered.
     */
    fun onVideoTooLongDismiss(mediaInfo: MediaInfo) {
        val flow = mediaInteractionHandler.onVideoTooLongDismiss(mediaInfo)
        _openCamera.tryEmit(flow.openCamera)
        flow?.let {
            offerUiEvent(it)
        }
    }

    fun onReplaceRemoteVideo(mediaInfo: MediaInfo, which: Int) {
        val flow = mediaInteractionHandler.onRemoteReplaceVideo(mediaInfo, which)
        _openCamera.tryEmit(flow.openCamera)
        offerUiEvent(flow)
    }

    fun triggerScreenTracking() {
        offerUiEvent(TrackScreenUiEvent)
    }


    // Whether the camera should be opened after the given media flow
    private val MediaFlow?.openCamera: Boolean
        get() = when (this) {
            is MediaFlow.RequestStorageNativePrompt -> true
            is MediaFlow.CoverShotRequiredDialog -> true
            is MediaFlow.VideoTooLongDialog -> true
            is MediaFlow.ListingStorageDenyInfoDialog -> true
            is MediaFlow.ReplaceRemoteDialog -> false
            is MediaFlow.VideoEdit -> false
            is MediaFlow.CropMultiImageFlow -> false
            is MediaFlow.FinishFlow -> false
            is MediaFlow.PickCoverShotFlow -> false
            is MediaFlow.FiltersFlow -> false
            is MediaFlow.CancelFlow -> false
            is MediaFlow.ReplaceVideo -> false
            is MediaFlow.CustomPickerFlow -> false
            // Having no flow at all counts as returning to the camera. The storage prompt and the
            // cover-shot, video-too-long and storage-deny dialogs also keep the camera open; the
            // remote-replace dialog and the edit, pick, filter, finish and cancel flows do not.
            null -> true
        }

    /**
     * Takes permissionState and featureManager from the fragment's component, and passes the
     * framework's SavedStateHandle, seeded from defaultBundle, to the view model.
     */
    class Factory(
        private val fragment: PMFragment,
        defaultBundle: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val fragmentComponent = fragment.fragmentComponent
            // The cast is unchecked: whatever modelClass is requested, this factory builds a
            // ListingCaptureContainerViewModel.
            @Suppress("UNCHECKED_CAST")
            return ListingCaptureContainerViewModel(
                fragmentComponent.permissionState,
                fragmentComponent.featureManager,
                handle
            ) as T
        }
    }

    companion object {
        const val SAVED_STATE_MEDIA_INFO = "SAVED_STATE_MEDIA_INFO"
    }
}

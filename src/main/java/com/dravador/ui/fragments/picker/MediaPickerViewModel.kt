/*
 * Backs a media picker screen. Depending on the saved page info, it either asks the UI to open an
 * external gallery app or loads folders and media from MediaRepository into LiveData. Image and
 * video clicks are tracked in two selection sets, checked against the page limits. On confirm, the
 * chosen URIs are resolved concurrently on the IO dispatcher, then a success or cancel event is
 * emitted. The root folder list is cached so leaving a folder reposts it without a reload, and
 * selections survive folder changes because they are sent back to the repository as the existing
 * selection.
 */
package com.dravador.ui.fragments.picker

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.MediaRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.utils.ImageUtils
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.media.VideoMetaHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toCollection
import timber.log.Timber
import kotlin.math.min

/**
 * isWritable only affects which intent action launchExternalApp picks; the repositories and helper
 * are used only when loading or resolving items.
 */
class MediaPickerViewModel(
    private val mediaRepository: MediaRepository,
    private val imageRepository: ImageRepository,
    private val videoRepository: VideoRepository,
    private val videoMetaHelper: VideoMetaHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val isWritable: Boolean,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The three request codes tell apart a user-chosen app, external-picker mode at startup, and
     * the fallback taken when loading is empty or fails.
     */
    companion object {
        const val GALLERY_REQUEST_CODE = 123
        const val GALLERY_EXTERNAL_REQUEST_CODE = 124
        const val GALLERY_FOR_ERROR_REQUEST_CODE = 125

        /**
         * These lists become the mimeTypes filter of the external-app event, narrowing what the
         * chooser offers beyond the broad type.
         */
        val validImageMimes: List<String> = listOf("image/jpeg", "image/jpg", "image/png")
        val validVideoMimes: List<String> = listOf("video/mp4", "video/mpeg")
    }

    /**
     * A null or empty folder means the root folder view; folderList only ever holds that root
     * list.
     */
    private var currentFolder: String? = null
    private var folderList: List<MediaPickerItem>? = null

    /**
     * The page cannot work without this argument, so construction fails with
     * IllegalArgumentException when it is absent.
     */
    val pageInfo = savedStateHandle.get<MediaPickerPageInfo>("page_info")
        ?: throw IllegalArgumentException("Value for \"page_info\" not present!!")

    var returnItemsFlag = false

    private val _listOfMediaPickerItems = MutableLiveData<List<MediaPickerItem>>()
    val listOfMediaPickerItems: LiveData<List<MediaPickerItem>> = _listOfMediaPickerItems

    /**
     * LinkedHashSet rejects a repeated path and keeps click order, which carries through to the
     * order of returned URIs.
     */
    private val imageSelectionSet = LinkedHashSet<String>()
    private val videoSelectionSet = LinkedHashSet<String>()

    /**
     * Defaults to 1 when the saved state has no thumbnail count.
     */
    private val thumbnailCount = savedStateHandle.get<Int>("THUMBNAIL_COUNT") ?: 1

    /**
     * Runs after the property initializers above, so pageInfo and both selection sets already
     * exist here.
     */
    init {
        if (pageInfo.externalPicker) launchExternalApp(GALLERY_EXTERNAL_REQUEST_CODE) else fetchMediaPickerItems()
    }

    private fun fetchMediaPickerItems() {
        offerUiEvent(MediaEvents.Fetching)
        // At the root with a cached list, that list is reposted; a first load or any folder view
        // goes to the repository.
        if (currentFolder.isNullOrEmpty() && folderList.isNullOrEmpty().not()) {
            _listOfMediaPickerItems.postValue(folderList)
        } else {
            viewModelScope.launch {
                try {
                    // Both sets are merged so the repository can mark items that are already
                    // selected, including those picked in other folders.
                    val existingSelection = HashSet<String>()
                    existingSelection.addAll(imageSelectionSet)
                    existingSelection.addAll(videoSelectionSet)
                    val mediaList = mediaRepository.getMediaPickerItemList(
                        allowImages = pageInfo.maxAllowedImages > 0,
                        allowVideos = pageInfo.maxAllowedVideos > 0,
                        filterFolder = currentFolder,
                        existingSelection = existingSelection,
                        thumbnailCount = thumbnailCount
                    )
                    if (mediaList.isNotEmpty()) {
                        _listOfMediaPickerItems.postValue(mediaList)
                        // Only root results are cached, so folder contents never replace the
                        // folder list.
                        if (currentFolder.isNullOrEmpty()) folderList = mediaList
                    } else {
                        // An empty result, like the exception below, falls back to the external
                        // picker.
                        launchExternalApp(GALLERY_FOR_ERROR_REQUEST_CODE)
                    }
                } catch (e: Exception) {
                    Timber.log(101, e)
                    launchExternalApp(GALLERY_FOR_ERROR_REQUEST_CODE)
                }
            }
        }
    }

    fun handleMediaItemClick(position: Int, pickerItem: MediaPickerItem) {
        // The total is taken before any change. Example: totalMediaCount 3 with 2 images and 1
        // video selected gives 3 > 3 false, so a new pick raises LimitExceeded, while deselecting
        // still works because that branch is checked first.
        val totalSelectionCount = imageSelectionSet.size + videoSelectionSet.size
        val totalMediaCount = pageInfo.totalMediaCount
        val maxImagesCount = pageInfo.maxAllowedImages
        val maxVideoCount = pageInfo.maxAllowedVideos

        when (pickerItem) {
            is MediaPickerItem.MediaSelectionItem.Image -> {
                when {
                    imageSelectionSet.contains(pickerItem.mediaPath) -> {
                        // item selected -> revert it
                        imageSelectionSet.remove(pickerItem.mediaPath)
                        // The flag is set on the list item itself, so rebinding that position
                        // shows the new state.
                        pickerItem.isSelected = false
                        offerUiEvent(MediaEvents.ItemChanged(position))
                    }
                    // Example with maxAllowedImages 2: sizes 0 and 1 allow a pick and size 2 does
                    // not. With a limit of 0, 0 != 0 is false, so every image pick hits the limit.
                    imageSelectionSet.size != maxImagesCount && totalMediaCount > totalSelectionCount -> {
                        // select it
                        imageSelectionSet.add(pickerItem.mediaPath)
                        pickerItem.isSelected = true
                        offerUiEvent(MediaEvents.ItemChanged(position))
                    }
                    else -> offerUiEvent(MediaEvents.LimitExceeded)
                }

            }
            is MediaPickerItem.MediaSelectionItem.Video -> {
                when {
                    videoSelectionSet.contains(pickerItem.mediaPath) -> {
                        // item selected -> revert it
                        videoSelectionSet.remove(pickerItem.mediaPath)
                        pickerItem.isSelected = false
                        offerUiEvent(MediaEvents.ItemChanged(position))
                    }
                    videoSelectionSet.size != maxVideoCount && totalMediaCount > totalSelectionCount -> {
                        // select it
                        videoSelectionSet.add(pickerItem.mediaPath)
                        pickerItem.isSelected = true
                        offerUiEvent(MediaEvents.ItemChanged(position))
                    }
                    else -> offerUiEvent(MediaEvents.LimitExceeded)
                }

            }
            is MediaPickerItem.Folder -> {
                // Opening a folder keeps both selection sets and only changes the filter used for
                // the next fetch.
                currentFolder = pickerItem.name
                fetchMediaPickerItems()
            }
        }
    }

    fun handleNextActionBtnClick() {
        // With an image limit of 16 or more, choosing only videos shows a cover-shot dialog
        // instead of returning; with nothing selected, the click does nothing.
        if (pageInfo.maxAllowedImages >= 16 && imageSelectionSet.isEmpty() && videoSelectionSet.isNotEmpty()) {
            offerUiEvent(MediaEvents.CoverShotRequired(
                title = StringResOnly(R.string.cover_shot_required),
                message = StringResOnly(R.string.cover_shot_required_message)
            ))
        } else if (imageSelectionSet.isNotEmpty() || videoSelectionSet.isNotEmpty()) {
            // Paths are stored as strings and parsed back to Uri only when returning.
            val images = imageSelectionSet.map { Uri.parse(it) }
            val videos = videoSelectionSet.map { Uri.parse(it) }
            returnMediaItems(images, videos)
        }
    }

    /**
     * Recomputed on every read. Example: nothing selected with limits 4 and 2 gives
     * pick_media_files with 6; 2 selected of total 5 gives selected_files with 2 and 5.
     */
    val toolbarTitle: Format get() {
        val allTotalCount = pageInfo.totalMediaCount
        val maxImagesCount = pageInfo.maxAllowedImages
        val maxVideosCount = pageInfo.maxAllowedVideos
        val selectedTotalCount = imageSelectionSet.size + videoSelectionSet.size

        if (selectedTotalCount == 0) {
            return if (maxImagesCount == 1) {
                StringResOnly(R.string.pick_media_file)
            } else if (maxVideosCount == 1) {
                StringResOnly(R.string.pick_media_file)
            } else {
                StringResArgs(R.string.pick_media_files, *arrayOf(maxImagesCount + maxVideosCount))
            }
        } else {
            return StringResArgs(R.string.selected_files, *arrayOf(selectedTotalCount, allTotalCount))
        }
    }

    val isActionButtonVisible: Boolean get() {
        return (imageSelectionSet.size > 0 || videoSelectionSet.size > 0)
    }

    /**
     * The folder view is shown only at the root and never in external-picker mode.
     */
    val isFolderView: Boolean get() = currentFolder.isNullOrEmpty() && pageInfo.externalPicker.not()

    /**
     * Resetting to root lets fetchMediaPickerItems repost the cached root list when one exists.
     */
    fun handleBackPressOnMediaView() {
        currentFolder = null
        fetchMediaPickerItems()
    }

    fun launchSpecificApp(packageName: String) {
        launchExternalApp(GALLERY_REQUEST_CODE, packageName)
    }

    /**
     * Images and videos resolve in parallel and the loading event stays until both finish. When
     * both come back null or empty, a cancel event is sent instead of a success event.
     */
    fun returnMediaItems(imageList: List<Uri>?, videoList: List<Uri>?) {
        viewModelScope.launch {
            //show loading process
            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.processing)))
            val resolvedImages =
                async(ioDispatcher) { resolveImages(imageList) }
            val resolvedVideos =
                async(ioDispatcher) { resolveVideos(videoList) }
            val images = resolvedImages.await()
            val videos = resolvedVideos.await()
            offerUiEvent(UiEvent.Loading(false))
            // The flag is set before either result event is offered.
            returnItemsFlag = true
            if (images.isNullOrEmpty() && videos.isNullOrEmpty()) {
                offerUiEvent(MediaEvents.PassBackResultCancel)
            } else {
                offerUiEvent(
                    MediaEvents.PassBackResultSuccess(images, videos)
                )
            }
        }
    }

    /**
     * Non-image content is dropped before take, so the limit counts only real images. Items that
     * fail to resolve are skipped, and an empty result becomes null. Example: 5 URIs, limit 3, one
     * not an image: the first 3 images are taken, and if one fails to resolve, 2 are returned.
     */
    private suspend fun resolveImages(imageList: List<Uri>?): ArrayList<Uri>? {
        val maxImagesCount = pageInfo.maxAllowedImages
        // A limit of 0 or below gives null.
        return if (imageList.isNullOrEmpty() || maxImagesCount <= 0) {
            null
        } else {
            imageList.asFlow()
                .filter { ImageUtils.isImageContent(it) }
                .take(maxImagesCount)
                .mapNotNull {
                    runCatching {
                        imageRepository.resolve(it)
                    }.getOrNull()
                }
                .flowOn(ioDispatcher)
                .toCollection(ArrayList(min(imageList.size, maxImagesCount)))
                .takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Videos get no content check, and take runs before resolve, so a failed resolve lowers the
     * count instead of pulling in the next URI. Each resolved URI also serves as its own
     * thumbnail, and its duration comes from videoMetaHelper.
     */
    private suspend fun resolveVideos(videoList: List<Uri>?): ArrayList<VideoDatum>? {
        val maxVideosCount = pageInfo.maxAllowedVideos
        return if (videoList.isNullOrEmpty() || maxVideosCount <= 0) {
            null
        } else {
            videoList.asFlow()
                .take(maxVideosCount)
                .mapNotNull {
                    runCatching {
                        videoRepository.resolve(it)
                    }.getOrNull()
                }
                .map {
                    VideoDatum(
                        isGallery = true,
                        videoUri = it,
                        duration = videoMetaHelper.getVideoDuration(it),
                        thumbnailUri = it
                    )
                }
                .flowOn(ioDispatcher)
                .toCollection(ArrayList(min(videoList.size, maxVideosCount)))
                .takeIf { it.isNotEmpty() }
        }
    }

    private fun launchExternalApp(requestCode: Int, launchPckgName: String? = null) {
        val maxImagesCount = pageInfo.maxAllowedImages
        val maxVideoCount = pageInfo.maxAllowedVideos
        val allowMultipleSelection = maxImagesCount > 1 || maxVideoCount > 1
        val requestType: Pair<String, List<String>> =
            if (maxImagesCount > 0 && maxVideoCount > 0) {
                "*/*" to validImageMimes + validVideoMimes
            } else if (maxVideoCount > 0) {
                "video/*" to validVideoMimes
            } else {
                "image/*" to validImageMimes
            }

        // ACTION_OPEN_DOCUMENT is used only when no package is named and isWritable is false;
        // every other case uses ACTION_GET_CONTENT.
        val intentActionStr = if (launchPckgName.isNullOrBlank() && isWritable.not())
            Intent.ACTION_OPEN_DOCUMENT else Intent.ACTION_GET_CONTENT

        offerUiEvent(
            MediaEvents.LaunchExternalApp(
                requestCode = requestCode,
                action = intentActionStr,
                titleRes = pageInfo.title,
                multiSelection = allowMultipleSelection,
                type = requestType.first,
                mimeTypes = requestType.second,
                packageName = launchPckgName
            )
        )
    }
}

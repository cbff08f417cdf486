package com.dravador.listing.editor.media

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.dravador.app.R
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.capture.container.CaptureMode
import com.dravador.ui.fragments.imagefilters.Adjustment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.data_model.models.video.Overlay
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.FeatureManager
import com.dravador.utils.ImageUtils
import com.dravador.utils.permissions.PermissionState
import java.time.Duration
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This class is not the "View Model" of the listing editor.
 * It's instead just a class that streamlines some common logic for most possible [com.dravador.listing.editor.capture.container.CaptureMode] types.
 */
class MediaInteractionHandler(
    private val mode: CaptureMode,
    initialData: MediaInfo,
    private val permissionState: PermissionState,
    private val featureManager: FeatureManager,
) {

    private val _mediaInfo = MutableStateFlow(initialData)
    val mediaInfo: Flow<MediaInfo> = _mediaInfo.asStateFlow()

    fun launchGallery(
        isStorageAccessible: Boolean,
        permanentlyDenied: Boolean,
    ): MediaFlow {
        when (mode) {
            is CaptureMode.CoverShot -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = !featureManager.isAppPhotoPickerEnabledOnListing,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                    )
                } else if (permanentlyDenied || permissionState.listingCreationStoragePromptShown) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                    )
                } else {
                    MediaFlow.RequestStorageNativePrompt()
                }
            }

            is CaptureMode.Image -> {
                val disableNativePicker =
                    if (mode.mode == ImageUtils.CREATE_LISTING_IMAGE) !featureManager.isAppPhotoPickerEnabledOnListing else true
                return if (mode.mode != ImageUtils.CREATE_LISTING_IMAGE) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                } else if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = disableNativePicker,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                } else if (permanentlyDenied || permissionState.listingCreationStoragePromptShown) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                } else {
                    MediaFlow.RequestStorageNativePrompt()
                }
            }

            is CaptureMode.Video -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = false,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_video,
                    )
                } else if (permanentlyDenied || permissionState.listingCreationStoragePromptShown) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_video,
                    )
                } else {
                    MediaFlow.RequestStorageNativePrompt()
                }
            }

            is CaptureMode.Both -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = false,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_media_file
                    )
                } else if (permanentlyDenied || permissionState.listingCreationStoragePromptShown) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_media_file
                    )
                } else {
                    MediaFlow.RequestStorageNativePrompt()
                }
            }
        }
    }

    fun handlePermissionResult(
        isStorageAccessible: Boolean,
        permanentlyDenied: Boolean,
    ): MediaFlow {
        when (mode) {
            is CaptureMode.CoverShot -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = !featureManager.isAppPhotoPickerEnabledOnListing,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                    )
                } else if (!permanentlyDenied && !permissionState.listingCreationStoragePromptShown) {
                    permissionState.setListingCreationStoragePromptShown()
                    MediaFlow.ListingStorageDenyInfoDialog(
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos
                    )
                } else {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                    )
                }
            }

            is CaptureMode.Image -> {
                val disableNativePicker =
                    if (mode.mode == ImageUtils.CREATE_LISTING_IMAGE) !featureManager.isAppPhotoPickerEnabledOnListing else true
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = disableNativePicker,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                } else if (!permanentlyDenied && !permissionState.listingCreationStoragePromptShown) {
                    permissionState.setListingCreationStoragePromptShown()
                    MediaFlow.ListingStorageDenyInfoDialog(
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                } else {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                }
            }

            is CaptureMode.Video -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = !featureManager.isAppPhotoPickerEnabledOnListing,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_video,
                    )
                } else if (!permanentlyDenied && !permissionState.listingCreationStoragePromptShown) {
                    permissionState.setListingCreationStoragePromptShown()
                    MediaFlow.ListingStorageDenyInfoDialog(
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_video,
                    )
                } else {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_video,
                    )
                }
            }

            is CaptureMode.Both -> {
                return if (isStorageAccessible) {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = !featureManager.isAppPhotoPickerEnabledOnListing,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_media_file
                    )
                } else if (!permanentlyDenied && !permissionState.listingCreationStoragePromptShown) {
                    permissionState.setListingCreationStoragePromptShown()
                    MediaFlow.ListingStorageDenyInfoDialog(
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_media_file,
                    )
                } else {
                    MediaFlow.CustomPickerFlow(
                        disableNativePicker = true,
                        allowedPhotoCount = mode.totalMediaCount,
                        maxAllowedImages = mode.maxAllowedImages,
                        maxAllowedVideo = mode.maxAllowedVideos,
                        emptyLabel = R.string.pick_media_file
                    )
                }
            }
        }
    }

    fun onImageCaptured(outputFile: File): MediaFlow {
        val imageInfo = ImagePickerInfo().apply {
            croppedImage = Uri.fromFile(outputFile)
        }
        val list = arrayListOf(imageInfo)
        val image = when (mode) {
            is CaptureMode.CoverShot -> Image(
                order = ImageUtils.CREATE_LISTING_IMAGE,
                maxAllowedImages = mode.maxAllowedImages,
                list = list
            )

            is CaptureMode.Image -> Image(
                order = mode.mode,
                maxAllowedImages = mode.maxAllowedImages,
                list = list
            )

            is CaptureMode.Video -> {
                throw IllegalStateException("We cannot capture a image in video mode.")
            }

            is CaptureMode.Both -> Image(
                order = mode.mode,
                maxAllowedImages = mode.maxAllowedImages,
                list = list
            )
        }
        val media = MediaInfo(
            image = image,
            video = Video.EMPTY
        )
        _mediaInfo.value = media
        return if (mode is CaptureMode.CoverShot) {
            MediaFlow.FiltersFlow(media, FILTER_FROM_CAMERA)
        } else {
            MediaFlow.FinishFlow(media)
        }
    }

    fun onVideoCaptured(outputFile: File, duration: Duration): MediaFlow {
        val (image, selectedVideo, tag) = when (mode) {
            is CaptureMode.CoverShot, is CaptureMode.Image -> {
                throw IllegalStateException("We cannot capture video in image mode.")
            }

            is CaptureMode.Video -> {
                Triple(
                    Image.EMPTY,
                    mode.selectedVideo,
                    mode.serverVideoId,
                )
            }

            is CaptureMode.Both -> {
                Triple(
                    Image.EMPTY,
                    mode.selectedVideo,
                    mode.serverVideoId,
                )
            }
        }
        val datum = VideoDatum(
            isGallery = false,
            videoUri = Uri.fromFile(outputFile),
            duration = duration,
            thumbnailUri = Uri.fromFile(outputFile)
        )
        val video = Video(
            videoDatum = datum,
            serverVideoId = tag,
        )
        val info = MediaInfo(image = image, video = video)
        val flow = if (tag != null && selectedVideo == null) {
            /**
             * Video already exists on server and we are still not replacing it.
             * So lets ask the user first.
             */
            MediaFlow.ReplaceRemoteDialog(info)
        } else {
            _mediaInfo.value = info
            if (selectedVideo != null) {
                MediaFlow.ReplaceVideo(datum, selectedVideo)
            } else {
                MediaFlow.VideoEdit(datum)
            }
        }
        return flow
    }

    /**
     * User clicked on "Cancel" or "Ok".
     * @param mediaInfo This represents data which may have video > [mode] allowed video duration.
     */
    fun onVideoTooLongDismiss(mediaInfo: MediaInfo): MediaFlow? {
        val video = mediaInfo.video.videoDatum
        return when (mode) {
            is CaptureMode.CoverShot -> {
                val image = mediaInfo.image.list
                if (image.isNotEmpty()) {
                    val imageInfo = Image(
                        order = ImageUtils.CREATE_LISTING_IMAGE,
                        maxAllowedImages = mode.maxAllowedImages,
                        list = image
                    )
                    val showExtra = image.size > mode.maxAllowedImages
                    val finalMediaInfo = MediaInfo(
                        image = imageInfo,
                        video = mediaInfo.video,
                    )
                    /**
                     * Set it to media info and continue to crop flow.
                     * If the image list exceeds allowed photo count just cut it for the
                     * UI.
                     */
                    _mediaInfo.value = finalMediaInfo
                    val alteredMediaInfo = if (showExtra.not()) {
                        finalMediaInfo.copy(
                            image = finalMediaInfo.image.copy(
                                maxAllowedImages = 0
                            )
                        )
                    } else {
                        finalMediaInfo
                    }
                    MediaFlow.CropMultiImageFlow(alteredMediaInfo)
                } else if (video != null) {
                    MediaFlow.VideoEdit(video)
                } else {
                    null
                }
            }

            is CaptureMode.Image -> {
                throw IllegalStateException("We should not show video pop up in image mode")
            }

            is CaptureMode.Video -> {
                if (video != null) {
                    val selectedVideo = mode.selectedVideo
                    if (selectedVideo != null) {
                        MediaFlow.ReplaceVideo(video, selectedVideo)
                    } else {
                        /**
                         * Good stuff here, we can get out of "Replace Video Flow" since
                         * video can be replaced directly.
                         */
                        MediaFlow.VideoEdit(video)
                    }
                } else {
                    null
                }
            }

            is CaptureMode.Both -> {
                val image = mediaInfo.image.list
                if (image.isNotEmpty()) {
                    val imageInfo = Image(
                        order = mode.mode,
                        maxAllowedImages = mode.maxAllowedImages,
                        list = image
                    )
                    val showExtra = image.size > mode.maxAllowedImages
                    val finalMediaInfo = MediaInfo(
                        image = imageInfo,
                        video = mediaInfo.video,
                    )
                    /**
                     * Set it to media info and continue to crop flow.
                     * If the image list exceeds allowed photo count just cut it for the
                     * UI.
                     */
                    _mediaInfo.value = finalMediaInfo
                    val alteredMediaInfo = if (showExtra.not()) {
                        finalMediaInfo.copy(
                            image = finalMediaInfo.image.copy(
                                maxAllowedImages = 0
                            )
                        )
                    } else {
                        finalMediaInfo
                    }
                    MediaFlow.CropMultiImageFlow(alteredMediaInfo)
                } else if (video != null) {
                    val selectedVideo = mode.selectedVideo
                    if (selectedVideo != null) {
                        MediaFlow.ReplaceVideo(video, selectedVideo)
                    } else {
                        /**
                         * Good stuff here, we can get out of "Replace Video Flow" since
                         * video can be replaced directly.
                         */
                        MediaFlow.VideoEdit(video)
                    }
                } else {
                    null
                }
            }
        }
    }

    fun onRemoteReplaceVideo(mediaInfo: MediaInfo, which: Int): MediaFlow {
        return when (which) {
            /**
             * Ok - This video will be replaced with new video.
             */
            DialogInterface.BUTTON_POSITIVE -> {
                val video = mediaInfo.video.videoDatum
                    ?: throw IllegalStateException("Only way to come into this position is by having a valid video.")
                _mediaInfo.value = mediaInfo
                if (mediaInfo.image.list.isNotEmpty()) {
                    MediaFlow.CropMultiImageFlow(mediaInfo)
                } else {
                    MediaFlow.VideoEdit(video)
                }
            }
            /**
             * Cancel - We don't go to video edit, instead we just return to what we had.
             */
            DialogInterface.BUTTON_NEGATIVE -> {
                val updatedMediaInfo = mediaInfo.copy(
                    video = mediaInfo.video.copy(
                        videoDatum = null
                    )
                )
                _mediaInfo.value = updatedMediaInfo
                if (mediaInfo.image.list.isNotEmpty()) {
                    MediaFlow.CropMultiImageFlow(updatedMediaInfo)
                } else {
                    MediaFlow.CancelFlow()
                }
            }

            else -> throw IllegalStateException("Unknown button click")
        }
    }

    fun handleResults(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): MediaFlow? {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data != null) {
                    return when (requestCode) {
                        PICKER_FLOW -> handlePickerResult(data)
                        REPLACE_VIDEO_FLOW -> handleReplaceVideoResults(data)
                        CROP_MULTI_FLOW -> handleMultiCropResult(data)
                        PICK_COVER_SHOT -> handlePickCoverShotResult(data)
                        FILTER, FILTER_FROM_CAMERA -> handleFilterResults(data)
                        VIDEO_EDIT_FLOW -> handleVideoEditResults(data)
                        else -> null
                    }
                }
            }

            else -> {
                when (requestCode) {
                    CROP_MULTI_FLOW, FILTER_FROM_CAMERA -> {
                        val mediaInfo = _mediaInfo.value
                        val image = mediaInfo.image.copy(list = arrayListOf())
                        _mediaInfo.value = mediaInfo.copy(image = image)
                    }

                    PICK_COVER_SHOT -> {
                        val mediaInfo = _mediaInfo.value
                        return MediaFlow.CropMultiImageFlow(
                            mediaInfo.copy(image = mediaInfo.image.copy(maxAllowedImages = 0))
                        )
                    }

                    FILTER -> {
                        val mediaInfo = _mediaInfo.value
                        if (mediaInfo.image.list.size > 1) {
                            // only show if more than 1 image
                            return MediaFlow.PickCoverShotFlow(mediaInfo)
                        } else { // else send to crop
                            return MediaFlow.CropMultiImageFlow(_mediaInfo.value)
                        }
                    }
                }

                /**
                 * We might have captured images and they are valid in this case nonetheless.
                 */
                when (requestCode) {
                    REPLACE_VIDEO_FLOW -> {
                        val mediaInfo = _mediaInfo.value
                        if (mediaInfo.image.list.isNotEmpty()) {
                            return MediaFlow.CropMultiImageFlow(mediaInfo)
                        }
                    }

                    VIDEO_EDIT_FLOW -> {
                        val mediaInfo = _mediaInfo.value
                        /**
                         * Here even though the user canceled but we need to consider case where
                         * user may be coming from camera capture.
                         */
                        val image = mediaInfo.image.list
                        val originalVideo = when (mode) {
                            is CaptureMode.CoverShot -> null
                            is CaptureMode.Image -> null
                            is CaptureMode.Video -> mode.selectedVideo
                            is CaptureMode.Both -> mode.selectedVideo
                        }
                        if (originalVideo != null) {
                            val video = mediaInfo.video.videoDatum
                                ?: throw IllegalStateException("Required value was null.")
                            return MediaFlow.ReplaceVideo(video, originalVideo)
                        } else if (image.isNotEmpty()) {
                            return MediaFlow.CropMultiImageFlow(mediaInfo)
                        }
                    }
                }

                return null
            }
        }

        return null
    }

    private fun handlePickerResult(data: Intent): MediaFlow? {
        val imageList = data.getParcelableArrayListExtra<Uri>("IMAGE_LIST")
        val videoList = data.getParcelableArrayListExtra<VideoDatum>("VIDEO_LIST")
        val imagePickerList = imageList?.map {
            ImagePickerInfo().apply {
                image = it
            }
        }?.let {
            ArrayList(it)
        }
        return when (mode) {
            /**
             * When we are coming from only images mode we directly go to crop flow.
             */
            is CaptureMode.Image -> {
                if (videoList != null) {
                    throw IllegalStateException("In image mode we should not have videos.")
                }
                val list = imagePickerList
                    ?: throw IllegalStateException("In image mode we should have images.")
                if (list.isNotEmpty()) {
                    val imageModel = Image(
                        order = mode.mode,
                        list = list,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                    val videoModel = Video.EMPTY
                    val showExtraPhotos = list.size > mode.maxAllowedImages
                    val media = MediaInfo(image = imageModel, video = videoModel)
                    _mediaInfo.value = media
                    val finalMedia = if (showExtraPhotos.not()) {
                        media.copy(
                            image = media.image.copy(maxAllowedImages = 0)
                        )
                    } else {
                        media
                    }
                    MediaFlow.CropMultiImageFlow(finalMedia)
                } else {
                    null
                }
            }

            /**
             * When we are coming from only video mode we directly
             * go to video edit page.
             * Note: videoDatum is nullable in [CaptureMode.Video]
             * so the video may not be set with a value here.
             */
            is CaptureMode.Video -> {
                if (imagePickerList != null) {
                    throw IllegalStateException("In video mode we should not have images.")
                } else if (videoList != null) {
                    /**
                     * Since Video mode only we are going to await any video and show it
                     * in library, so even if a single video is available it's valid for this
                     * flow.
                     */
                    val mediaVideoList = videoList.filter {
                        it.duration <= mode.maxDuration
                    }
                    val video = mediaVideoList.firstOrNull()
                    val tag = mode.serverVideoId
                    val videoModel = Video(
                        videoDatum = video,
                        serverVideoId = tag
                    )
                    val media = MediaInfo(image = Image.EMPTY, video = videoModel)
                    val listExceedsFiltered = mediaVideoList.isNotEmpty()
                    val selectedVideo = mode.selectedVideo
                    if (listExceedsFiltered) {
                        return if (videoModel.serverVideoId != null && selectedVideo == null) {
                            /**
                             * When user in video mode is picking a new video even when a selected video
                             * in present in his/her listing.
                             */
                            MediaFlow.ReplaceRemoteDialog(media)
                        } else {
                            _mediaInfo.value = media
                            if (selectedVideo != null) {
                                MediaFlow.ReplaceVideo(
                                    mediaVideoList.first(),
                                    selectedVideo
                                )
                            } else {
                                MediaFlow.VideoEdit(
                                    videoDatum = video
                                        ?: throw IllegalStateException("Required value was null.")
                                )
                            }
                        }
                    } else {
                        _mediaInfo.value = media
                        return MediaFlow.VideoTooLongDialog(media = media)
                    }
                } else {
                    throw IllegalStateException("In Video mode we should have videos")
                }
            }

            /**
             * When we are coming from both images + videos it requires a specific flow
             * which we construct with these cases.
             */
            is CaptureMode.CoverShot -> {
                val filteredVideoList = videoList?.filter {
                    it.duration <= mode.maxDuration
                }?.let {
                    ArrayList(it)
                }

                if (filteredVideoList != null && imagePickerList != null) {
                    var exceedImageCount = false

                    val imageModel = Image(
                        order = ImageUtils.CREATE_LISTING_IMAGE,
                        list = imagePickerList,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                    if (imagePickerList.size > mode.maxAllowedImages) {
                        exceedImageCount = true
                    }
                    val video = filteredVideoList.firstOrNull()
                    val videoModel = Video(
                        videoDatum = video,
                        serverVideoId = null
                    )
                    val media = MediaInfo(
                        image = imageModel,
                        video = videoModel
                    )
                    val videoListIsNotEmpty = filteredVideoList.isNotEmpty()
                    if (videoListIsNotEmpty) {
                        _mediaInfo.value = media
                        val finalMedia = if (exceedImageCount.not()) {
                            media.copy(image = media.image.copy(maxAllowedImages = 0))
                        } else {
                            media
                        }
                        MediaFlow.CropMultiImageFlow(finalMedia)
                    } else {
                        _mediaInfo.value = media
                        MediaFlow.VideoTooLongDialog(media = media)
                    }
                } else if (filteredVideoList != null) {
                    /**
                     * Ok, this is invalid since user has to pick atleast 1 image.
                     * So show a simple dialog that covershot is required.
                     */
                    MediaFlow.CoverShotRequiredDialog()
                } else if (imagePickerList != null) {
                    val imageModel = Image(
                        order = ImageUtils.CREATE_LISTING_IMAGE,
                        list = imagePickerList,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                    var exceedImageCount = false
                    if (imagePickerList.size > mode.maxAllowedImages) {
                        exceedImageCount = true
                    }
                    val videoModel = Video.EMPTY
                    val media = MediaInfo(
                        image = imageModel,
                        video = videoModel
                    )
                    _mediaInfo.value = media
                    val finalMedia = if (exceedImageCount.not()) {
                        media.copy(image = media.image.copy(maxAllowedImages = 0))
                    } else {
                        media
                    }
                    MediaFlow.CropMultiImageFlow(finalMedia)
                } else {
                    throw IllegalStateException("We cannot have both images and videos as null.")
                }
            }

            /**
             * When we are coming from both images + videos it requires a specific flow
             * which we construct with these cases.
             */
            is CaptureMode.Both -> {
                val filteredVideoList = videoList?.filter {
                    it.duration <= mode.maxDuration
                }?.let {
                    ArrayList(it)
                }

                if (filteredVideoList != null && imagePickerList != null) {
                    var exceedImageCount = false

                    val imageModel = Image(
                        order = mode.mode,
                        list = imagePickerList,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                    if (imagePickerList.size > mode.maxAllowedImages) {
                        exceedImageCount = true
                    }
                    val video = filteredVideoList.firstOrNull()
                    val videoModel = Video(
                        videoDatum = video,
                        serverVideoId = mode.serverVideoId
                    )
                    val media = MediaInfo(
                        image = imageModel,
                        video = videoModel
                    )
                    val videoListIsNotEmpty = filteredVideoList.isNotEmpty()
                    if (videoListIsNotEmpty) {
                        return if (videoModel.serverVideoId != null && mode.selectedVideo == null) {
                            MediaFlow.ReplaceRemoteDialog(media)
                        } else {
                            _mediaInfo.value = media
                            val finalMedia = if (exceedImageCount.not()) {
                                media.copy(image = media.image.copy(maxAllowedImages = 0))
                            } else {
                                media
                            }
                            MediaFlow.CropMultiImageFlow(finalMedia)
                        }
                    } else {
                        _mediaInfo.value = media
                        return MediaFlow.VideoTooLongDialog(media = media)
                    }
                } else if (filteredVideoList != null) {
                    val video = filteredVideoList.firstOrNull()
                    val videoModel = Video(
                        videoDatum = video,
                        serverVideoId = mode.serverVideoId
                    )
                    val media = MediaInfo(
                        image = Image.EMPTY,
                        video = videoModel
                    )
                    val videoListIsNotEmpty = filteredVideoList.isNotEmpty()
                    if (videoListIsNotEmpty) {
                        if (video == null) {
                            throw IllegalStateException("Required value was null.")
                        }
                        val selectedVideo = mode.selectedVideo
                        return if (videoModel.serverVideoId != null && selectedVideo == null) {
                            MediaFlow.ReplaceRemoteDialog(media)
                        } else {
                            _mediaInfo.value = media
                            if (selectedVideo != null) {
                                MediaFlow.ReplaceVideo(video, selectedVideo)
                            } else {
                                MediaFlow.VideoEdit(video)
                            }
                        }
                    } else {
                        _mediaInfo.value = media
                        return MediaFlow.VideoTooLongDialog(media = media)
                    }
                } else if (imagePickerList != null) {
                    val imageModel = Image(
                        order = mode.mode,
                        list = imagePickerList,
                        maxAllowedImages = mode.maxAllowedImages,
                    )
                    var exceedImageCount = false
                    if (imagePickerList.size > mode.maxAllowedImages) {
                        exceedImageCount = true
                    }
                    val videoModel = Video.EMPTY
                    val media = MediaInfo(
                        image = imageModel,
                        video = videoModel
                    )
                    _mediaInfo.value = media
                    val finalMedia = if (exceedImageCount.not()) {
                        media.copy(image = media.image.copy(maxAllowedImages = 0))
                    } else {
                        media
                    }
                    return MediaFlow.CropMultiImageFlow(finalMedia)
                } else {
                    throw IllegalStateException("We cannot have both images and videos as null.")
                }
            }
        }
    }

    private fun handleReplaceVideoResults(data: Intent): MediaFlow {
        val selectedVideo = when (mode) {
            is CaptureMode.CoverShot, is CaptureMode.Image -> {
                throw IllegalStateException("We cannot go to replace video in image or cover shot mode.")
            }

            is CaptureMode.Video -> mode.selectedVideo
            is CaptureMode.Both -> mode.selectedVideo
        }
        val media = _mediaInfo.value
        val video = media.video
        val replaceVideo = data.getParcelableExtra<VideoDatum>("selected_video")
            ?: throw IllegalArgumentException("Required value was null.")
        // new video replaces old/nullable
        val newMedia = media.copy(video = video.copy(videoDatum = replaceVideo))
        _mediaInfo.value = newMedia
        return if (selectedVideo != replaceVideo) {
            /**
             * This should never be the case, but there might be a case where the user goes to
             * crop flow, and directly clicks on the replace video button.
             * Here at this time it's still okay to launch the video edit flow with the ORIGINAL
             * video.
             */
            MediaFlow.VideoEdit(replaceVideo)
        } else {
            /**
             * We already have video + cropped photo now we can go directly from here to preview
             * since modifications are done.
             */
            MediaFlow.FinishFlow(newMedia)
        }
    }

    private fun handleVideoEditResults(data: Intent): MediaFlow {
        val selectedVideoTag = when (mode) {
            is CaptureMode.CoverShot -> null
            is CaptureMode.Image -> throw IllegalStateException("Video edit should not be reached from image mode.")
            is CaptureMode.Video -> mode.serverVideoId
            is CaptureMode.Both -> mode.serverVideoId
        }
        val updatedVideo = data.getParcelableExtra<Uri>("VIDEO_URI")
            ?: throw IllegalArgumentException("Required value was null.")
        val overlay = data.getParcelableExtra<Uri>("OVERLAY_URL")
        val overlays =
            data.getParcelableArrayListExtra<Overlay>("OVERLAYS")

        val media = _mediaInfo.value
        val video = media.video.videoDatum?.copy(
            videoUri = updatedVideo,
            overlayUri = overlay,
            overlays = overlays ?: arrayListOf(),
        ) ?: throw IllegalStateException("Video edit could not have be launched if there was no video.")

        val newMedia = media.copy(
            video = Video(videoDatum = video, serverVideoId = selectedVideoTag)
        )
        return MediaFlow.FinishFlow(newMedia)
    }

    private fun handleMultiCropResult(data: Intent): MediaFlow? {
        val (order, maxImageCount) = when (mode) {
            is CaptureMode.CoverShot -> ImageUtils.CREATE_LISTING_IMAGE to mode.maxAllowedImages
            is CaptureMode.Image -> mode.mode to mode.maxAllowedImages
            is CaptureMode.Video -> throw IllegalStateException("This won't be reached in video mode")
            is CaptureMode.Both -> mode.mode to mode.maxAllowedImages
        }
        val imageList = data.getParcelableArrayListExtra<ImagePickerInfo>("IMAGE_LIST")
            ?: throw IllegalArgumentException("Required value was null.")
        val mediaInfo = _mediaInfo.value

        val image = Image(
            order = order,
            maxAllowedImages = maxImageCount,
            list = ArrayList(imageList),
        )

        val updatedMediaInfo = mediaInfo.copy(
            image = image
        )
        return if (mode is CaptureMode.CoverShot) {
            if (imageList.isNotEmpty()) {
                /**
                 * Data is available here, where do we go next.
                 *
                 * If only 1 crop image let's go to filters mode.
                 * If we have 2 or more images then let's show the pick a cover shot.
                 */
                _mediaInfo.value = updatedMediaInfo
                if (imageList.size > 1) {
                    MediaFlow.PickCoverShotFlow(updatedMediaInfo)
                } else {
                    MediaFlow.FiltersFlow(updatedMediaInfo, FILTER)
                }
            } else {
                null
            }
        } else {
            if (imageList.isNotEmpty()) {
                /**
                 * Now all images are cropped and available here we can have 2 possible scenarios
                 * If video is available -> Go to Video Edit Flow for the selected video
                 * Else go directly to preview now since it's modification and all done.
                 */
                _mediaInfo.value = updatedMediaInfo
                val video = updatedMediaInfo.video.videoDatum
                if (video != null) {
                    if (mode is CaptureMode.Both && mode.selectedVideo != null) {
                        MediaFlow.ReplaceVideo(video, mode.selectedVideo)
                    } else {
                        MediaFlow.VideoEdit(video)
                    }
                } else {
                    MediaFlow.FinishFlow(updatedMediaInfo)
                }
            } else {
                /**
                 * No data here, just take user back.
                 */
                null
            }
        }
    }

    private fun handlePickCoverShotResult(data: Intent): MediaFlow {
        if (mode !is CaptureMode.CoverShot) {
            throw IllegalArgumentException("Failed requirement.")
        }
        val mediaInfo = _mediaInfo.value
        val index = data.getIntExtra("COVER_SHOT_INDEX", 0)
        val imageList = ArrayList(mediaInfo.image.list)
        val image = imageList.removeAt(index)
        imageList.add(0, image)
        val updatedMediaInfo = mediaInfo.copy(
            image = Image(
                order = ImageUtils.CREATE_LISTING_IMAGE,
                maxAllowedImages = mode.maxAllowedImages,
                list = imageList
            )
        )
        _mediaInfo.value = updatedMediaInfo
        return MediaFlow.FiltersFlow(updatedMediaInfo, FILTER)
    }

    private fun handleFilterResults(data: Intent): MediaFlow? {
        val beforeMediaInfo = _mediaInfo.value
        val extras = data.extras

        val (order, maxAllowedImages, selectedVideo) = when (mode) {
            is CaptureMode.CoverShot -> Triple(
                ImageUtils.CREATE_LISTING_IMAGE,
                mode.maxAllowedImages,
                null
            )

            is CaptureMode.Image -> Triple(mode.mode, mode.maxAllowedImages, null)
            is CaptureMode.Video -> throw IllegalStateException("Cannot end up here when in video mode.")
            is CaptureMode.Both -> Triple(mode.mode, mode.maxAllowedImages, mode.selectedVideo)
        }

        return if (extras != null) {
            val originalFile = extras.getParcelable<Uri>("ORIGINAL_CROPPED_URI")
                ?: throw IllegalArgumentException("Parcelable for \"ORIGINAL_CROPPED_URI\" not found.")
            val croppedFile = extras.getParcelable<Uri>("FILTERED_URI")
                ?: throw IllegalArgumentException("Parcelable for \"FILTERED_URI\" not found.")
            val filterType = (
                extras.getSerializable("FILTER_TYPE")
                    ?: throw IllegalArgumentException("Serializable for \"FILTER_TYPE\" not found.")
                ) as ImageFilterType
            val updatedAdjustments =
                extras.getParcelableArrayList<Adjustment>("ADJUSTMENTS")
            val images = ArrayList(beforeMediaInfo.image.list)
            images.first().apply {
                croppedImage = originalFile
                croppedAndFilteredImage = croppedFile
                this.filterType = filterType
                this.adjustments = updatedAdjustments
            }

            val media = beforeMediaInfo.copy(
                image = Image(order = order, maxAllowedImages = maxAllowedImages, list = images)
            )
            _mediaInfo.value = media
            val video = media.video.videoDatum
            if (video != null) {
                // Video is there, so let's now check for replace video
                if (selectedVideo != null) {
                    MediaFlow.ReplaceVideo(
                        selectedVideo = video,
                        previousVideo = selectedVideo
                    )
                } else {
                    MediaFlow.VideoEdit(video)
                }
            } else {
                MediaFlow.FinishFlow(media)
            }
        } else {
            null
        }
    }

    companion object {
        const val CANCEL_FLOW = 14
        const val COVER_SHOT_REQUIRED_DIALOG = 13
        const val CROP_MULTI_FLOW = 2
        const val FILTER = 4
        const val FILTER_FROM_CAMERA = 5
        const val FINISH_FLOW = 6
        const val PICKER_FLOW = 8
        const val PICK_COVER_SHOT = 3
        const val REPLACE_REMOTE_DIALOG = 12
        const val REPLACE_VIDEO_FLOW = 10
        const val REQUEST_NATIVE_STORAGE_PROMPT = 7
        const val VIDEO_EDIT_FLOW = 9
        const val VIDEO_TOO_LONG_DIALOG = 11
    }
}

/*
 * Turns each MediaFlow value from the listing media editor into a UI action on the host
 * PMContainerActivity: it launches the picker, crop, cover-shot, filter, replace and edit screens,
 * shows dialogs, or returns the final selection. Each launched screen reports back to the given
 * fragment under the request code carried by the flow. Dialog outcomes go back through the
 * constructor callbacks videoTooLongClick and replaceRemoteVideo, and storage permission requests
 * go through galleryPermissionHelper. Popup and alert views and button clicks are tracked with
 * eventTrackingManager, using the fragment's screen properties.
 */
package com.dravador.listing.editor.media

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.video.edit.ListingVideoEditFragment
import com.dravador.listing.editor.video.replace.ListingReplaceVideoFragment
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.CovershotPickerFragment
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PermissionClickListener
import com.dravador.ui.fragments.PermissionCreateListingStorageDialog
import com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.ui.fragments.picker.MediaPickerFragment
import com.dravador.ui.fragments.picker.MediaPickerPageInfo
import com.dravador.utils.ImageUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive
import com.dravador.utils.permissions.PermissionHelper
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith

/**
 * listingId is optional: when null, the cover-shot alert is tracked without a lister_id property
 * and the video editor gets a null LISTING_ID.
 */
class MediaFlowHandler(
    private val fragment: PMFragment,
    private val galleryPermissionHelper: PermissionHelper,
    private val eventTrackingManager: EventTrackingManager,
    private val videoTooLongClick: (MediaInfo) -> Unit,
    private val replaceRemoteVideo: (MediaInfo, Int) -> Unit,
    private val listingId: String?,
) {
    /**
     * Resolved once, when the handler is built, so the fragment must already be attached to a
     * PMContainerActivity. requireActivity throws if it is detached, and the cast fails if the
     * host is any other activity.
     */
    private val activity = fragment.requireActivity() as PMContainerActivity

    /**
     * Single entry point that dispatches on the MediaFlow subtype. Every branch either launches UI
     * or passes a result back to the fragment's caller.
     */
    fun handle(flow: MediaFlow) {
        when (flow) {
            is MediaFlow.CustomPickerFlow -> launchCustomPicker(flow)
            is MediaFlow.CropMultiImageFlow -> launchMultiCrop(flow)
            is MediaFlow.PickCoverShotFlow -> launchPickCoverShot(flow)
            is MediaFlow.FiltersFlow -> launchCameraFilters(flow)
            is MediaFlow.RequestStorageNativePrompt -> galleryPermissionHelper.requestPermissions()
            is MediaFlow.ListingStorageDenyInfoDialog -> launchAppInfoStoragePrompt(flow)
            is MediaFlow.VideoTooLongDialog -> launchVideoTooLongDialog(flow)
            is MediaFlow.ReplaceRemoteDialog -> launchReplaceRemoteDialog(flow)
            is MediaFlow.CoverShotRequiredDialog -> launchCoverShotRequiredDialog()
            is MediaFlow.ReplaceVideo -> launchReplaceVideo(flow)
            is MediaFlow.VideoEdit -> launchVideoEdit(flow)
            is MediaFlow.FinishFlow -> {
                // The selected images and video go back to the caller with RESULT_OK under the
                // keys IMAGE_LIST and selected_video. selected_video can be null because
                // Video.videoDatum is nullable.
                val mediaInfo = flow.mediaInfo
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    "IMAGE_LIST",
                    mediaInfo.image.list
                )
                intent.putExtra("selected_video", mediaInfo.video.videoDatum)
                fragment.passBackResultsV2(Activity.RESULT_OK, intent)
            }
            is MediaFlow.CancelFlow -> fragment.passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }.exhaustive
    }

    /**
     * Opens the media picker with the flow's photo and video limits, packed into a
     * MediaPickerPageInfo under the page_info key.
     */
    private fun launchCustomPicker(flow: MediaFlow.CustomPickerFlow) {
        val info = MediaPickerPageInfo(
            flow.allowedPhotoCount,
            flow.maxAllowedImages,
            flow.maxAllowedVideo,
            flow.disableNativePicker,
            flow.emptyLabel
        )
        activity.launchFragmentForResult(
            bundleOf("page_info" to info),
            MediaPickerFragment::class.java,
            null,
            fragment,
            flow.requestCode
        )
    }

    /**
     * Sends the crop screen the creation mode (image order), the image limit and files, and the
     * current video, so that the selection can be returned together.
     */
    private fun launchMultiCrop(flow: MediaFlow.CropMultiImageFlow) {
        val bundle = with(flow.mediaInfo.image) {
            bundleOf(
                "CREATION_MODE" to order,
                "MAX_ALLOWED_IMAGES" to maxAllowedImages,
                "FILES" to list,
                "selected_video" to flow.mediaInfo.video.videoDatum
            )
        }
        activity.launchFragmentForResult(
            bundle,
            CropMultiImageFragment::class.java,
            null,
            fragment,
            flow.requestCode
        )
    }

    /**
     * The cover-shot picker receives only the image list, not the video.
     */
    private fun launchPickCoverShot(flow: MediaFlow.PickCoverShotFlow) {
        val bundle = bundleOf("FILES" to flow.mediaInfo.image.list)
        activity.launchFragmentForResult(
            bundle,
            CovershotPickerFragment::class.java,
            null,
            fragment,
            flow.requestCode
        )
    }

    /**
     * Precondition: the image list must be non-empty and its first element must be an
     * ImagePickerInfo, because first() throws on an empty list and the cast throws on any other
     * type. The editor always starts from that image's cropped URI with the ORIGINAL filter.
     */
    private fun launchCameraFilters(flow: MediaFlow.FiltersFlow) {
        val bundle = bundleOf(
            "ORIGINAL_CROPPED_URI" to (flow.mediaInfo.image.list.first() as ImagePickerInfo).croppedImage,
            "FILTER_TYPE" to ImageFilterType.ORIGINAL
        )

        if (flow.mediaInfo.image.order == ImageUtils.CREATE_LISTING_COVERSHOT_TEST) {
            activity.launchFragmentForResult(
                bundle, ImageEditorContainerFragment::class.java,
                null, fragment, flow.requestCode
            )
        } else {
            activity.launchFragmentForResult(
                bundle, ImageEditorContainerFragment::class.java,
                null, fragment, flow.requestCode
            )
        }
    }

    /**
     * Shows a fullscreen dialog after storage access was denied. The user either retries the
     * system permission prompt, or goes on to the picker with the native picker disabled.
     */
    private fun launchAppInfoStoragePrompt(flow: MediaFlow.ListingStorageDenyInfoDialog) {
        val listener = object : PermissionClickListener {
            override fun enableStorage() {
                galleryPermissionHelper.requestPermissions()
            }

            // Builds the same page info as launchCustomPicker, except that disableNativePicker is
            // forced to true because storage access was not granted.
            override fun withoutStorage() {
                val info = MediaPickerPageInfo(
                    flow.allowedPhotoCount,
                    flow.maxAllowedImages,
                    flow.maxAllowedVideo,
                    true,
                    flow.emptyLabel,
                )
                activity.launchFragmentDelayedForResult(
                    bundleOf("page_info" to info),
                    MediaPickerFragment::class.java,
                    null,
                    fragment,
                    flow.requestCode
                )
            }
        }
        activity.launchAsDialog(
            null,
            PermissionCreateListingStorageDialog::class.java,
            listener, fragment,
            flow.requestCode, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    /**
     * Logs the duration-exceeded popup view before showing it. videoTooLongClick runs on dismiss,
     * so it fires however the alert is closed.
     */
    private fun launchVideoTooLongDialog(flow: MediaFlow.VideoTooLongDialog) {
        eventTrackingManager.track(
            "view",
            Event.getScreenObject("popup", "listing_video_duration_exceeded_error"),
            fragment.eventScreenProperties
        )
        fragment.showAlertMessage(
            activity.getString(R.string.listing_video_too_long_title),
            activity.getString(R.string.listing_video_duration_limit),
            DialogInterface.OnDismissListener {
                videoTooLongClick(flow.media)
            }
        )
    }

    /**
     * The replace screen gets a two-element list, with the newly selected video first and the
     * previous video second.
     */
    private fun launchReplaceVideo(flow: MediaFlow.ReplaceVideo) {
        activity.launchFragmentForResult(
            bundleOf("videos" to arrayListOf(flow.selectedVideo, flow.previousVideo)),
            ListingReplaceVideoFragment::class.java,
            null, fragment,
            flow.requestCode
        )
    }

    /**
     * The popup view event is kept in a variable so that the later button click can be tracked
     * against the same screen.
     */
    private fun launchReplaceRemoteDialog(flow: MediaFlow.ReplaceRemoteDialog) {
        val event = Event.getScreenObject(
            "popup",
            "listing_video_replace_remote"
        )
        eventTrackingManager.track("view", event, fragment.eventScreenProperties)

        fragment.showConfirmationMessage(
            activity.getString(R.string.uploading_video_title),
            activity.getString(R.string.uploading_video_remote_message),
            activity.getString(R.string.replace), activity.getString(R.string.keep),
            { _, option ->
                replaceRemoteVideo(flow.mediaInfo, option)

                // For example, BUTTON_POSITIVE is tracked as "replace" and BUTTON_NEGATIVE as
                // "keep".
                val action = when (option) {
                    DialogInterface.BUTTON_POSITIVE -> "replace"
                    DialogInterface.BUTTON_NEGATIVE -> "keep"
                    else -> error("Unknown Option Selected")
                }
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", action),
                    event,
                    fragment.eventScreenProperties
                )
            }
        )
    }

    /**
     * Blocks progress until a cover shot exists. The alert has only a "got it" button and no
     * callback, so it only informs the user.
     */
    private fun launchCoverShotRequiredDialog() {
        var props = fragment.eventScreenProperties
        // The listing id is merged into the tracking properties only when present. With a null
        // listingId, the event carries the plain screen properties.
        if (listingId != null) {
            props = props.mergeWith(eventPropertiesOf("lister_id" to listingId))
        }
        eventTrackingManager.track(
            "view",
            Event.getScreenObject("alert", "covershot_required_error"),
            props
        )
        fragment.showAlertMessage(
            activity.getString(R.string.cover_shot_required),
            activity.getString(R.string.cover_shot_required_message),
            false,
            activity.getString(R.string.got_it_exclamation),
            null
        )
    }

    /**
     * The video editor receives the video URI, the optional listing id, and whether the video came
     * from the gallery.
     */
    private fun launchVideoEdit(flow: MediaFlow.VideoEdit) {
        val args = bundleOf(
            "VIDEO_URI" to flow.videoDatum.videoUri,
            "LISTING_ID" to listingId,
            "FROM_GALLERY" to flow.videoDatum.isGallery
        )
        activity.launchFragmentForResult(
            args, ListingVideoEditFragment::class.java, null,
            fragment, flow.requestCode
        )
    }
}

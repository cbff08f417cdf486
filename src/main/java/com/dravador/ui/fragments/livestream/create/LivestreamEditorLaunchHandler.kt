/*
 * Turns each Launch event from the editor's view model into a UI action on the hosting fragment
 * and activity. Depending on the event, it opens a sub-screen or picker for a result, shows an
 * alert or confirmation dialog, or closes the editor. Screen and Dialog launches each go to their
 * own handler method, while ReturnResult and SelfDestruct finish the fragment on the spot.
 * Confirmation dialogs do not act on the answer themselves; they pass the user's choice back
 * through view model calls such as onDeleteConfirmation, selfDestruct and retry. Tracked dialogs
 * log a view event when shown and a click event when answered, both tied to the fragment's screen
 * info.
 */
package com.dravador.ui.fragments.livestream.create

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.os.bundleOf
import com.dravador.core.string.getString
import com.dravador.listing.editor.dropping.soon.DropTimeBottomSheet
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.livestream.LiveShowActivity
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.create.showtype.ShowTypeActionSheet
import com.dravador.ui.fragments.livestream.create.tags.ShowTagsFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith

/**
 * Keeps no state of its own: the fragment and its activity receive all UI calls, and the view
 * model is used only to report dialog answers.
 */
class LivestreamEditorLaunchHandler(
    private val fragment: LivestreamEditorFragment,
    private val trackingManager: EventTrackingManager,
    val viewModel: LivestreamEditorViewModel
) {
    /**
     * The with block makes the launch available as this, so the when can smart-cast it per branch;
     * both closing branches set fragment.resultsPassed to true before handing control away.
     */
    fun handle(launch: Launch): Unit = with(launch) {
        val activity = fragment.parentActivity
        when (this) {
            is Launch.Screen -> {
                handleScreenLaunch(activity, this)
            }
            is Launch.Dialog -> {
                handleDialogLaunch(activity, this)
            }
            is Launch.ReturnResult -> {
                fragment.resultsPassed = true
                // The caller gets RESULT_OK with show_deleted set to true, while an ordinary
                // update returns RESULT_OK with an empty Intent, so the extra is what tells a
                // deletion from a save.
                fragment.passBackResultsV2(Activity.RESULT_OK, Intent().apply {
                    putExtra("show_deleted", true)
                })
            }
            is Launch.SelfDestruct -> {
                fragment.resultsPassed = true
                activity.finishFragment(fragment)
            }
        }
    }

    /**
     * Each screen has its own fixed request code, which is how the fragment's result callback
     * tells the answering screen apart; drop time and show type open as action-sheet dialogs, and
     * camera, crop and tags open as fragments for a result.
     */
    private fun handleScreenLaunch(activity: PMActivity, launch: Launch.Screen) {
        // For ShowTags the tags are copied into an ArrayList so the bundle can hold them, and a
        // null showTags puts a null TAGS entry.
        when (launch) {
            is Launch.Screen.DropTimePicker -> activity.launchAsDialog(
                bundleOf(
                    "ARGS_SELECTED_TIME" to launch.selectedDropTime,
                    "MODE" to DropTimeBottomSheet.Mode.LIVESTREAM_START_TIME
                ),
                DropTimeBottomSheet::class.java,
                parent = fragment,
                requestCode = 1614590611,
                dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )

            is Launch.Screen.Camera -> activity.launchFragmentForResult(
                bundleOf(
                    "MODE" to launch.mode,
                    "VIDEO_MODE" to VideoMode.SHOW
                ),
                MediaCaptureFragment::class.java,
                parent = fragment,
                requestCode = 1614590622
            )
            is Launch.Screen.Crop -> activity.launchFragmentForResult(
                bundleOf(
                    "FILES" to launch.images,
                    "CREATION_MODE" to launch.mode,
                    // A show has a single cover shot, so the crop is given no image limit to show.
                    "MAX_ALLOWED_IMAGES" to 0,
                ),
                CropMultiImageFragment::class.java,
                parent = fragment,
                requestCode = 1614590633
            )
            is Launch.Screen.ShowTags -> activity.launchFragmentForResult(
                bundleOf(
                    "TAGS" to launch.showTags?.let { ArrayList(it) },
                ),
                ShowTagsFragment::class.java,
                parent = fragment,
                requestCode = 161917622
            )
            is Launch.Screen.ShowType -> activity.launchAsDialog(
                parent = fragment,
                clazz = ShowTypeActionSheet::class.java,
                requestCode = 1662342321,
                dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
    }

    /**
     * Alert and MissingInfo both log a view of the same show_details_save_error popup, with the
     * resolved tracking string as error_key, before showing the message.
     */
    private fun handleDialogLaunch(activity: PMActivity, launch: Launch.Dialog) {
        when (launch) {
            is Launch.Dialog.Alert -> {
                val message = activity.getString(launch.message)
                val errorKey = activity.getString(launch.tracking)

                trackDialogView(
                    Event.getScreenObject("popup", "show_details_save_error"),
                    eventPropertiesOf(
                        "error_key" to errorKey
                    )
                )
                // A plain alert carries no title, unlike MissingInfo below.
                fragment.showAlertMessage(null, message)
            }

            is Launch.Dialog.MissingInfo -> {
                val title = activity.getString(R.string.missing_show_details)
                // The launch's own message is resolved first and then inserted as the format
                // argument of oops_please_make_sure.
                val message =
                    activity.getString(R.string.oops_please_make_sure, activity.getString(launch.message))
                val errorKey = activity.getString(launch.tracking)

                trackDialogView(
                    Event.getScreenObject("popup", "show_details_save_error"),
                    eventPropertiesOf(
                        "error_key" to errorKey
                    )
                )
                fragment.showAlertMessage(title, message)
            }

            is Launch.Dialog.DeleteLivestream -> {
                // One screen object is reused for the view event and the later click event, so
                // both carry the same popup identity.
                val screen = Event.getScreenObject("popup", "cancel_show_confirmation")
                trackDialogView(screen)

                fragment.showConfirmationMessage(
                    activity.getString(R.string.cancel_posh_show),
                    activity.getString(R.string.cancel_posh_show_message)
                ) { _, which ->
                    trackDialogClick(screen, which)
                    // Only the positive button deletes; a negative answer is tracked and the
                    // dialog simply closes.
                    if (which == DialogInterface.BUTTON_POSITIVE)
                        viewModel.onDeleteConfirmation(launch.showId)
                }
            }

            is Launch.Dialog.OnBack -> {
                val screen = Event.getScreenObject("popup", "confirm_exit_show_edit")
                trackDialogView(screen)

                fragment.showConfirmationMessage(
                    activity.getString(R.string.are_you_sure),
                    activity.getString(launch.message)
                ) { _, which ->
                    trackDialogClick(screen, which)
                    if (which == DialogInterface.BUTTON_POSITIVE)
                        // Confirming exit does not finish the fragment here; it goes through the
                        // view model's selfDestruct.
                        viewModel.selfDestruct()
                }
            }

            is Launch.Dialog.Success -> {
                handleSuccess(activity, launch)
            }

            is Launch.Dialog.Retry -> {
                // This dialog is not tracked; negative closes the editor through selfDestruct, and
                // any other button asks the view model to retry.
                fragment.showConfirmationMessage(
                    false,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.unable_load_active_offers),
                    fragment.getString(R.string.retry),
                    fragment.getString(R.string.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) viewModel.selfDestruct()
                    else viewModel.retry()
                }
            }
        }
    }

    /**
     * Create shows a success message and then opens the new show in LiveShowActivity, while Update
     * shows a message and returns RESULT_OK to the caller.
     */
    private fun handleSuccess(activity: PMActivity, success: Launch.Dialog.Success) {
        when (success) {
            is Launch.Dialog.Success.Create -> {
                val scheduled = activity.getString(R.string.your_posh_show_is_scheduled)
                // The bold span starts where the scheduled text ends and runs to the new length.
                // For example, a 14-character scheduled string followed by an 8-character date
                // gives a bold range of 14 to 22, so only the date is bold. If
                // dateTimeDisplayString is null, the message is the scheduled text with no
                // styling.
                val message: Spannable = SpannableString.valueOf(SpannedString(SpannableStringBuilder().apply {
                    append(scheduled)
                    success.dateTimeDisplayString?.let {
                        val boldStart = length
                        append(it)
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            boldStart,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }))

                // Opening the show and finishing the editor both happen inside the listener given
                // to the message, not right away.
                fragment.showAutoHideSuccessSpannableMessageWithListener(message) {
                    activity.launchFragmentInActivity(
                        bundleOf(
                            "KEY_SHOW_ID" to success.showId,
                            "container_mode" to LiveShowContainerMode.NOT_SCROLLABLE
                        ),
                        LiveShowContainerFragment::class.java,
                        LiveShowActivity::class.java
                    )
                    // As in the other closing paths, resultsPassed is set before the fragment is
                    // finished.
                    fragment.resultsPassed = true
                    activity.finishFragment(fragment)
                }
            }

            is Launch.Dialog.Success.Update -> {
                val message = activity.getString(R.string.your_livestream_is_updated)
                fragment.showAutoHideProgressDialogWithMessage(message) {
                    fragment.resultsPassed = true
                    fragment.passBackResultsV2(Activity.RESULT_OK, Intent())
                }
            }
        }
    }

    /**
     * Given properties are merged onto the fragment's eventScreenProperties; with none, the screen
     * properties are sent unchanged.
     */
    private fun trackDialogView(screenObject: Event.EventDetails, properties: EventProperties<String, Any>? = null) {
        trackingManager.track(
            "view",
            screenObject,
            fragment.eventScreenInfo,
            properties?.let { fragment.eventScreenProperties.mergeWith(it) } ?: fragment.eventScreenProperties
        )
    }

    /**
     * Maps the dialog button to a button action named yes or no by default. Any value other than
     * BUTTON_POSITIVE or BUTTON_NEGATIVE makes error() throw an IllegalStateException, so it fits
     * only two-button dialogs.
     */
    private fun trackDialogClick(
        screenObject: Event.EventDetails,
        which: Int,
        positive: String = "yes",
        negative: String = "no"
    ) = trackingManager.track(
        "click",
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> Event.getActionObject("button", negative)
            DialogInterface.BUTTON_POSITIVE -> Event.getActionObject("button", positive)
            else -> error("Unknown click: $which")
        },
        screenObject,
        null
    )
}

/*
 * Turns each Launch from the quick-list view model into a UI action on the host fragment. Screen
 * launches open other fragments through the PMActivity, some of them for a result that comes back
 * to the fragment by request code. Dialog launches show alerts, confirmations, errors or a
 * progress message that hides itself, and their button callbacks send the user's choice back into
 * the view model. Finish returns an OK result. onBackHandledCallback receives true before the
 * fragment leaves, both on Finish and after the selection-limit error.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.core.string.getString
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.toOld
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.ListingValidationPageFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.SizeTabsContainerFragment
import com.dravador.ui.fragments.livestream.create.quicklist.Launch.Screen
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError

class QuickListLaunchHandler(
    private val fragment: QuickListFragment,
    private val viewModel: QuickListViewModel,
    private val trackingManager: EventTrackingManager,
    private val onBackHandledCallback: (Boolean) -> Unit
) {

    /**
     * Sends Screen and Dialog subtypes to their own handlers, and any other subtype falls through
     * to the empty branch, which does nothing.
     */
    fun handle(launch: Launch) {
        val parentActivity = fragment.parentActivity
        when (launch) {
            is Screen -> handleScreenLaunch(parentActivity, launch)
            is Launch.Dialog -> handleDialogLaunch(launch)
            is Launch.Finish -> {
                // Marks back as handled first, then passes back RESULT_OK with an empty Intent, so
                // the caller gets success with no extras.
                onBackHandledCallback(true)
                fragment.passBackResultsV2(Activity.RESULT_OK, Intent())
            }
            else -> {}
        }
    }

    private fun handleScreenLaunch(activity: PMActivity, screenLaunch: Screen) {
        when (screenLaunch) {
            is Screen.CatalogSelection -> {
                // Copies the department, category and subcategory ids of the current catalog into
                // the container passed to the categories screen. With a null catalog, all three
                // stay unset and setSubCategories is never called.
                val data = CategoryContainerInfo().apply {
                    department = screenLaunch.catalog?.department?.id
                    category = screenLaunch.catalog?.category?.id
                    screenLaunch.catalog?.subcategories
                        ?.map { item -> item.id }
                        ?.let { setSubCategories(it) }
                }

                // Opens the categories screen in listing mode, and the chosen category returns to
                // the fragment under KEY_CATEGORY_SELECTION.
                activity.launchFragmentForResult(
                    bundleOf("MODE" to CategoriesViewModel.MODE.LISTING),
                    CategoriesFragment::class.java,
                    data,
                    fragment,
                    KEY_CATEGORY_SELECTION
                )
            }

            is Screen.SizeSelection -> {
                // Uses the component's Gson to serialize the current size quantities, converted
                // with toOld, into the JSON string sent as SELECTED_SIZES, so the size screen can
                // start from the existing choices.
                val gson = fragment.fragmentComponent.gson
                activity.launchFragmentForResult(
                    bundleOf(
                        "SELECTION_MODE" to false,
                        "CATEGORY_ID" to screenLaunch.categoryId,
                        "SIZE_SYSTEM" to screenLaunch.sizeSystem,
                        "SELECTED_SIZES" to gson.toJson(screenLaunch.sizeQuantities?.map { it.toOld() })
                    ),
                    SizeTabsContainerFragment::class.java,
                    null,
                    fragment,
                    KEY_SIZE_SELECTION
                )
            }

            is Screen.MappPage -> {
                // Uses a plain launch with no result, because nothing comes back from the web page
                // shown for the URL.
                activity.launchFragment(
                    bundleOf("URL" to screenLaunch.url),
                    MappPageFragment::class.java,
                    null
                )
            }

            is Screen.CertifyListing -> {
                // Opens for a result under request code 2, passing the URI as a string and asking
                // for a refresh control on the page.
                activity.launchFragmentForResult(
                    Bundle().apply {
                        putString("URL", screenLaunch.uri.toString())
                        putBoolean("SHOW_REFRESH", true)
                    },
                    ListingValidationPageFragment::class.java,
                    null,
                    fragment,
                    2
                )
            }
        }
    }

    private fun handleDialogLaunch(dialogLaunch: Launch.Dialog) {
        // requireActivity throws when the fragment is detached, so a dialog launch must arrive
        // while the fragment is attached.
        val activity = fragment.requireActivity() as PMActivity
        when (dialogLaunch) {
            is Launch.Dialog.AlertDialog -> {
                // A null title resource becomes an empty string, while the message resource is
                // always resolved.
                val title = dialogLaunch.title?.let { activity.getString(it) } ?: ""
                val message = activity.getString(dialogLaunch.message)
                fragment.showAlertMessage(title, message)
            }

            is Launch.Dialog.Retry -> {
                // Passes the pressed button id to onRetryResult without filtering, so both Retry
                // and Cancel reach the view model.
                fragment.showConfirmationMessage(
                    false,
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.error_listing_post),
                    fragment.getString(R.string.retry),
                    fragment.getString(R.string.cancel_it)
                ) { _, item -> viewModel.onRetryResult(item) }
            }

            is Launch.Dialog.ConfirmExit -> {
                // Only BUTTON_POSITIVE calls cleanExit, and any other button leaves the screen
                // open.
                fragment.showConfirmationMessage(
                    activity.getString(R.string.are_you_sure),
                    activity.getString(R.string.quick_list_on_back_message)
                ) { _, item ->
                    if (item == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.cleanExit()
                    }
                }
            }

            is Launch.Dialog.SelectionLimitReached -> {
                // Records a view event for the max-listing popup as soon as the error appears,
                // before the user responds to it.
                trackDialogView(Event.getScreenObject("popup", "max_listing_show_error"))
                // Acknowledging the error marks back as handled and finishes the fragment, so
                // reaching the selection limit ends the quick-list screen.
                fragment.showError(dialogLaunch.uiErrorData) {
                    onBackHandledCallback(true)
                    activity.finishFragment(fragment)
                }
            }

            is Launch.Dialog.Success -> fragment.showAutoHideProgressDialogWithMessage(
                activity.getString(dialogLaunch.message)
            ) {
                // Runs the listener carried by the launch when the progress message hides itself,
                // so whoever built the Success launch decides what happens next.
                dialogLaunch.listener.invoke()
            }
        }
    }

    /**
     * Sends a "view" event with the fragment's screen info. Extra params, when given, are merged
     * into the screen properties, and otherwise the screen properties are sent alone.
     */
    private fun trackDialogView(
        screenObject: Event.EventDetails,
        extraParams: EventProperties<String, Any>? = null
    ) {
        val screenProperties = fragment.getEventScreenProperties()
        val screenInfo = fragment.getEventScreenInfo()
        val properties = extraParams?.let { screenProperties.mergeWith(it) } ?: screenProperties
        trackingManager.track("view", screenObject, screenInfo, properties)
    }

    private companion object {
        // Request codes for the screens launched for a result
        const val KEY_CATEGORY_SELECTION = 1618813333
        const val KEY_SIZE_SELECTION = 1618813344
    }
}

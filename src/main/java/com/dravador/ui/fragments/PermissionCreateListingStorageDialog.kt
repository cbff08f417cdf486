/*
 * Non-cancellable dialog asking whether to enable storage access, reporting the choice to a
 * PermissionClickListener taken from the fragment data. Each button tracks a click, dismisses the
 * dialog and then calls the matching listener method.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.AppInfoStorageAccesDialogBinding
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

/***
 * Fragment to handle: storage permission
 */
class PermissionCreateListingStorageDialog : PMFragment() {

    private val binding: AppInfoStorageAccesDialogBinding by viewBinding(AppInfoStorageAccesDialogBinding::bind)
    /**
     * Receives the user's choice; null when the fragment data is absent or is not a
     * PermissionClickListener.
     */
    private var listener: PermissionClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = getFragmentDataOfType(PermissionClickListener::class.java) as? PermissionClickListener

        // The dialog is dismissed when rebuilt from saved state or when no listener was found;
        // only a fresh launch with a listener proceeds without dismissing.
        if (savedInstanceState != null || listener == null) {
            dismiss()
        }

        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.app_info_storage_acces_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.noPermissionsEnableButton.setOnClickListener {
            trackEvent("enable_storage_access")
            dismiss()
            // The listener is told after dismissing; with a null listener the click only tracks
            // and dismisses.
            listener?.enableStorage()
        }

        binding.continueWithoutStorageAccess.setOnClickListener {
            trackEvent("continue_without_access")
            dismiss()
            listener?.withoutStorage()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        getToolbar()?.visibility = View.GONE
    }

    private fun trackEvent(elementName: String) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", elementName),
            eventScreenInfo, eventScreenProperties
        )
    }

    override fun getTrackingScreenName(): String {
        return "deny_photo_library_confirmation"
    }
}

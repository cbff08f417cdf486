/*
 * Action sheet for leaving a listing with unsaved changes, letting the user save a draft or
 * discard. Both choices pass back an OK result whose bundle carries SAVE_DRAFT and then track the
 * click.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSaveDraftDialogBinding
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding

class SaveDraftDialogFragment: PMFragment() {

    private val binding: FragmentSaveDraftDialogBinding by viewBinding(FragmentSaveDraftDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_save_draft_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.saveDraftText.setOnClickListener { handleClick(true, "save_draft") }
        binding.discardChangesText.setOnClickListener { handleClick(false, "discard") }
    }

    /**
     * isSaveDraft is the value returned to the caller and elementName the tracked button, e.g.
     * discard sends SAVE_DRAFT false and element "discard".
     */
    private fun handleClick(isSaveDraft: Boolean, elementName: String) {
        val returnBundle = Bundle()
        returnBundle.putBoolean("SAVE_DRAFT", isSaveDraft)
        val intent = Intent()
        intent.putExtra("RETURNED_RESULTS", returnBundle)
        passBackResultsV2(Activity.RESULT_OK, intent)

        // On discard, the target screen's properties are merged into the event
        val eventScreenProperties = pmTargetFragment?.eventScreenProperties
        // Save draft tracks only this sheet's properties; discard, when the target fragment exists
        // and has properties, combines both maps through mergeWith.
        val propertiesMap = if (!isSaveDraft && eventScreenProperties != null) {
            (this.eventScreenProperties).mergeWith(eventScreenProperties)
        } else {
            this.eventScreenProperties
        }

        eventTrackingManager.track(
            "click", Event.getActionObject("button", elementName),
            eventScreenInfo, propertiesMap
        )
    }

    override fun getTrackingScreenName(): String {
        return "listing_cancel_menu"
    }

    /**
     * Marks this screen as an action sheet for tracking.
     */
    override fun getTrackingType(): String = "action_sheet"

}

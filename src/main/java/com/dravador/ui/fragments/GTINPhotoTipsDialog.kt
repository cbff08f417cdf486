/*
 * Shows a tips screen for GTIN photos with the toolbar hidden. Tapping the "got it" button logs a
 * click event and returns RESULT_OK with an empty intent. onCreateView inflates the layout, and
 * the binding delegate binds to that inflated view.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravador.app.R
import com.dravador.app.databinding.DialogGtinPhotoTipsBinding
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class GTINPhotoTipsDialog : PMFragment() {

    /**
     * Bound from the fragment's view, so it can only be used while that view exists, starting from
     * onViewCreated.
     */
    private val binding by viewBinding(DialogGtinPhotoTipsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_gtin_photo_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            gotIt.setOnClickListener {
                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "got_it"),
                    eventScreenInfo,
                    eventScreenProperties
                )
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
        }
    }

    /**
     * Hides the toolbar after the base class has set it up. The safe call covers the case where no
     * toolbar exists.
     */
    override fun setupToolbar(layoutResourceId: Int) {
        super.setupToolbar(layoutResourceId)
        toolbar?.visibility = View.GONE
    }

    /**
     * Screen name this fragment reports for event tracking.
     */
    override fun getTrackingScreenName() = "gtin_help"
}

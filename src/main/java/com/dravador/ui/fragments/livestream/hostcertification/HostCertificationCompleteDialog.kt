/*
 * Shows the end screen of host certification with the logged-in user's picture and handle, then
 * hands the user's choice of next step back to the caller. The view model publishes display data
 * through a state flow that starts as null, and this fragment fills the views once the data
 * arrives. Each of the two buttons logs a click event and then returns a NextAction as an OK
 * result.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.dravador.app.R
import com.dravador.app.databinding.DialogHostCertificationCompleteBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class HostCertificationCompleteDialog : PMFragment() {

    private val binding by viewBinding(DialogHostCertificationCompleteBinding::bind)
    /**
     * The Factory gets this fragment so it can take the session store from the fragment's
     * component.
     */
    private val viewModel: HostCertificationCompleteViewModel by viewModels { HostCertificationCompleteViewModel.Factory(this) }

    override fun getTrackingScreenName() = "success_shows_cert_flow"
    override fun getTrackingType(): String = "popup"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_host_certification_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // filterNotNull skips the first null, so views are bound only after the user has loaded.
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle and not the
        // fragment's.
        viewModel.uiData
            .filterNotNull()
            .onEach { data ->
                binding.userImage.loadImage(data.pictureUrl)
                binding.username.text = getString(data.username)
            }.observeOnStartIn(viewLifecycleOwner)

        binding.moreDetails.setOnClickListener {
            trackClick("learn_posh_shows")
            returnResult(NextAction.MoreDetails)
        }
        binding.createShow.setOnClickListener {
            trackClick("i_am_ready")
            returnResult(NextAction.Create)
        }
    }

    private fun trackClick(elementName: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    // Hands the chosen next step back to the caller
    private fun returnResult(nextAction: NextAction) {
        val resultIntent = Intent().apply {
            // Kotlin enums are Serializable, so NextAction is stored as a Serializable extra. The
            // caller must read it back under the same key, NEXT_ACTION.
            putExtra("NEXT_ACTION", nextAction)
        }
        passBackResultsV2(Activity.RESULT_OK, resultIntent)
    }
}

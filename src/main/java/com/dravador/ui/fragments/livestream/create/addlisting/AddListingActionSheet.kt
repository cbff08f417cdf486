/*
 * Shows an action sheet with quick, closet and guest listing choices, and returns the chosen
 * AddListingType to the calling fragment with RESULT_OK. Quick and closet taps are tracked and
 * returned straight away. Guest taps go through AddListingViewModel, which emits a tracking event
 * and then a ReturnResult event. The uiEvents collector sends that event back into returnResult.
 * The guest row's label and badge are set once from the view model's submissions data when the
 * view is created.
 */
package com.dravador.ui.fragments.livestream.create.addlisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.app.databinding.ActionSheetAddListingBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingViewModel.AddListingUiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class AddListingActionSheet : PMFragment() {
    private val binding by viewBinding(ActionSheetAddListingBinding::bind)
    /**
     * The factory reads its inputs from the fragment arguments, so those arguments must be set
     * before the first access to viewModel, which happens in onViewCreated.
     */
    private val viewModel by viewModels<AddListingViewModel> {
        AddListingViewModel.Factory(this)
    }

    override fun getTrackingScreenName() = "add_listing_to_show_options"
    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Uses the target fragment's screen properties when a target is set, otherwise an empty
        // set.
        return pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
    }

    private fun returnResult(type: AddListingType) {
        val result = Intent().apply {
            // bundleOf stores the enum as a Serializable under "ADD_LISTING_TYPE", and the
            // receiver must read it with that same key.
            putExtras(bundleOf("ADD_LISTING_TYPE" to type))
        }
        passBackResultsV2(Activity.RESULT_OK, result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(com.dravador.app.R.layout.action_sheet_add_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.quickListContainer.setOnClickListener {
            trackClick("quick_listing")
            returnResult(AddListingType.QUICK)
        }
        binding.closetListingContainer.setOnClickListener {
            trackClick("closet_listing")
            returnResult(AddListingType.CLOSET)
        }
        binding.guestListingContainer.setOnClickListener {
            // No trackClick here; the view model offers its own TrackingData event, which reaches
            // handleDefaults in the collector below.
            viewModel.onGuestListingClicked()
        }

        // region Guest listing
        (viewModel.guestSubmissionsUiData).let { uiData ->
            binding.addGuestListing.text = getString(com.dravador.resources.R.string.add_shared_listings_count, uiData.count)
            binding.guestListingIndicator.apply {
                // The badge shows only when both flags are true: new submissions with
                // isBadgeVisible false still leaves the indicator gone.
                if (uiData.newSubmissionsAvailable && uiData.isBadgeVisible) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }
        }
        // endregion

        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is AddListingUiEvent.ReturnResult -> returnResult(uiEvent.type)
                else -> handleDefaults(uiEvent)
            }
        }.observeUiEventIn(viewLifecycleOwner)

    }

    /**
     * Reports the click with this sheet's own screen info and properties, not the target
     * fragment's properties used by getTrackingProperties.
     */
    private fun trackClick(elementName: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            eventScreenInfo,
            eventScreenProperties,
        )
    }


}

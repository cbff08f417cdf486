/*
 * Shows a congratulations screen for one milestone, picked by the "milestone_type" argument, and
 * lets the user share it. onCreate builds the view model through the factory, and the view model
 * starts loading as soon as it exists. onViewCreated wires the share button and observes two
 * streams: one-off events for errors and loading, and a state that fills in the content. Both the
 * share button and the toolbar action go through launchShareFlow, which does nothing until a
 * loaded milestone is in the state.
 */
package com.dravador.ui.fragments.milestone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentMilestoneBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.milestone.MilestoneViewModel.MilestoneUiEvent
import com.dravador.ui.fragments.milestone.MilestoneViewModel.MilestoneUiState
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MilestoneFragment : PMFragment() {

    private val binding: FragmentMilestoneBinding by viewBinding(FragmentMilestoneBinding::bind)
    private lateinit var viewModel: MilestoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required: a missing value throws here, before any view model exists. The
        // same string later drives the load, the tracking properties and the share mode.
        val type = requireArguments().getString("milestone_type")
            ?: throw IllegalArgumentException("String for \"milestone_type\" not found.")
        val factory = MilestoneViewModelFactory(fragmentComponent, type)
        // The provider is scoped to this fragment, so an existing view model is reused across
        // configuration changes and the factory runs only when none exists yet; the load in its
        // init block therefore runs once.
        viewModel = ViewModelProvider(this, factory)[MilestoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_milestone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shareButton.setOnClickListener {
            launchShareFlow()
        }

        // Error events get screen-specific handling; every other event, including loading, falls
        // to handleDefaults. Collection is tied to viewLifecycleOwner, so events stop reaching a
        // destroyed view.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is MilestoneUiEvent.Error -> handleError(event)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Data is the only subtype of the sealed state, so this when needs no else branch.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MilestoneUiState.Data -> handleData(state)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.congrats)
        // The toolbar action does the same thing as the in-page share button.
        getToolbar()?.setNextActionButton(getString(com.raltetia.roktsdk.R.string.share)) {
            launchShareFlow()
        }
    }

    override fun getTrackingScreenName() = "milestone"

    override fun getTrackingProperties(): EventProperties<String, Any>? {
        // This reads viewModel, which is only assigned in onCreate, so tracking properties must
        // not be requested earlier.
        return eventPropertiesOf("milestone_type" to viewModel.milestoneType)
    }

    private fun handleData(data: MilestoneUiState.Data) {
        // The content layout is revealed only once data arrives.
        binding.milestoneContentLayout.isVisible = true
        binding.milestoneImage.loadImage(data.milestone.imageUrl)
        binding.shareButton.text = data.milestone.buttonText
        binding.milestoneDescription.text = data.milestone.description
    }

    private fun handleError(errorEvent: MilestoneUiEvent.Error) {
        setTitle(requireContext().getString(errorEvent.title))
        // Hides the toolbar share action, since after a failed load there is no milestone to
        // share.
        getToolbar()?.getNextActionButton()?.isInvisible = true
        // Dismissing the error closes this fragment.
        showError(errorEvent.uiErrorData) {
            parentActivity.finishFragment(this)
        }
    }

    private fun launchShareFlow() {
        // The click is recorded even when nothing launches.
        trackClick()
        // The value stays null until a load succeeds, so a tap before that or after a failure does
        // nothing.
        viewModel.uiState.value?.let {
            // Data is the only state subtype, so this cast holds for any non-null value.
            val data = it as MilestoneUiState.Data
            val args = bundleOf(
                "MODE" to ShareFlowMode.MilestoneMode(
                    fragmentComponent.session.requireUserId(),
                    viewModel.milestoneType,
                    data.milestone.imageUrl
                )
            )

            (requireActivity() as PMActivity).launchFragment(args, ShareFlowFragment::class.java, null)
        }
    }

    private fun trackClick() {
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "milestone_share"),
            eventScreenInfo,
            eventScreenProperties
        )
    }
}

/*
 * Shows draft listings in a two-column grid and passes a result back to the screen that opened it.
 * onCreate reads the "MODE" argument into flowType and builds a fragment-scoped
 * ListingSummaryViewModel over a drafts data source. onViewCreated wires the adapter and observes
 * the view model's UI events and list data. Taps go through handleInteraction to tracking and then
 * to the view model, whose events either return a draft id, open the listing editor under request
 * code 162, or close the screen. resultsPassed records that a result was already sent, so a later
 * back press does not send a cancel on top of it.
 */
package com.dravador.ui.fragments.mydrafts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentMyDraftsBinding
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiEvents
import com.dravador.listing.summary.ListingSummaryViewModelFactory
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.MyDraftsListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.dravador.core.viewmodel.observeUiEventIn
import kotlinx.coroutines.flow.onEach

class MyDraftsFragment : PMFragment() {

    private val binding by viewBinding(FragmentMyDraftsBinding::bind)

    private lateinit var adapter: ListingSummaryAdapter

    private lateinit var listingSummaryViewModel: ListingSummaryViewModel

    /**
     * Set once any result has been passed back. While it is false, the first back press sends
     * RESULT_CANCELED instead of leaving normally.
     */
    private var resultsPassed = false

    private lateinit var trackingManager: EventTrackingManager

    /**
     * Stays RETURN when there is no arguments bundle at all, and is replaced only when the
     * arguments carry "MODE".
     */
    private var flowType = MyDraftsFlowType.RETURN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = fragmentComponent.eventTrackingManager

        // If arguments exist but lack "MODE", creation fails with IllegalArgumentException. A
        // value of another Serializable type fails at the cast with ClassCastException.
        arguments?.let {

            val args = it.getSerializable("MODE")

            if(args == null) {
                throw IllegalArgumentException("Serializable for \"MODE\" not found.")
            } else {
                flowType = args as MyDraftsFlowType
            }
        }

        val listingSummaryDataSource = MyDraftsListingSummaryDataSource(
            fragmentComponent.userRepository,
            fragmentComponent.session.isLoggedIn
        )
        // flowType must be resolved before this point because it is baked into the grid
        // experience. homeDomain must be non-null, or requireNotNull throws.
        val dataSourceFactory = ListingSummaryViewModelFactory(
            listingSummaryDataSource,
            requireNotNull(homeDomain),
            viewingDomain,
            ListingSummaryGridViewExperience.MyDraftsExperience(flowType),
            null,
            fragmentComponent
        )

        // Scoped to this fragment, so the same view model survives configuration changes and the
        // factory is used only when none exists yet.
        listingSummaryViewModel = ViewModelProvider(this, dataSourceFactory)
            .get(ListingSummaryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_drafts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created for each new view, and every item interaction is routed to
        // handleInteraction.
        adapter = ListingSummaryAdapter(::handleInteraction)
        binding.myDraftsList.layoutManager = GridLayoutManager(context, 2)
        binding.myDraftsList.adapter = adapter

        // ReturnDraftResult sends the chosen draft id back. ListingEditorInDraftMode opens
        // ListingEditorFragment in a new activity with request code 162, which onActivityResult
        // matches.
        listingSummaryViewModel.uiEvents.onEach {
            when(it) {
                is ListingSummaryUiEvents.ReturnDraftResult -> {
                    returnResult(it.draftId)
                }
                is ListingSummaryUiEvents.ListingEditorInDraftMode -> {
                    (requireActivity() as PMActivity).launchFragmentInNewActivityForResult(
                        bundleOf("KEY_MODE" to ListingEditor.Mode.Skeleton.Draft(it.draft)),
                        ListingEditorFragment::class.java,
                        null,
                        this,
                        162
                    )
                }

                is ListingSummaryUiEvents.FallBackToPreviousScreen -> {
                    parentActivity.finishFragment(this)
                }

                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Data shows the grid and submits the list, and EmptyUiData swaps in the empty-state
        // container. Any other state leaves visibility unchanged.
        listingSummaryViewModel.listingSummaryUiData.observe(viewLifecycleOwner) {
            when(it) {
                is ListingSummaryUiData.Data -> {
                    binding.myDraftsList.isVisible = true
                    binding.emptyDraftsContainer.isVisible = false
                    adapter.submitList(it.list)
                }
                is ListingSummaryUiData.EmptyUiData -> {
                    binding.myDraftsList.isVisible = false
                    binding.emptyDraftsContainer.isVisible = true
                }
                else -> Unit
            }
        }
    }

    override fun getTrackingScreenName(): String = "my_drafts"

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.my_drafts)
    }

    /**
     * The first back press marks resultsPassed, passes RESULT_CANCELED and consumes the press.
     * Later presses, or presses after any result, fall through to the default handling.
     */
    override fun handleBack(): Boolean {
        if(! resultsPassed) {
            resultsPassed = true

            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            return true
        }

        return super.handleBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful editor return (code 162 with RESULT_OK) is forwarded, as RESULT_OK
        // with an empty intent. Any other result from the editor is ignored here.
        if(requestCode == 162 && resultCode == Activity.RESULT_OK) {
            resultsPassed = true
            passBackResultsV2(Activity.RESULT_OK, Intent())
        }
    }

    private fun handleInteraction(interaction: ListingSummaryInteraction) {
        // Interactions without trackingData skip tracking. Tracking is always sent before the view
        // model handles the interaction.
        interaction.trackingData?.apply {
            trackingManager.track(
                this,
                eventScreenInfo,
                eventScreenProperties
            )
        }

        listingSummaryViewModel.handleListingSummaryInteraction(interaction)
    }

    private fun returnResult(draftId: String) {
        resultsPassed = true
        // For example, draft "abc" yields an intent whose "RETURNED_RESULTS" extra is a bundle
        // holding LISTING_ID="abc".
        val bundle = bundleOf(
            "LISTING_ID" to draftId
        )

        val intent = Intent().apply {
            putExtra("RETURNED_RESULTS", bundle)
        }

        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    /**
     * Read from the "MODE" argument and handed to MyDraftsExperience. This fragment does not
     * branch on the value itself.
     */
    enum class MyDraftsFlowType {
        RETURN,
        FORWARD
    }
}

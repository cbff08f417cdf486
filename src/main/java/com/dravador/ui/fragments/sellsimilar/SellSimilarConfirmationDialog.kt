/*
 * Shows a popup that asks whether to list a copy of an existing listing. The listing id comes from
 * the "LISTING_ID" argument and reaches the view model through the factory. Pressing "list now"
 * hides the popup and asks the view model to copy the listing. The fragment observes the view
 * model's UI events during the view lifecycle: success launches the listing editor, and an error
 * shows a message that dismisses the popup once closed. resultPassed marks the flow as ended, so a
 * later back press is not tracked as a cancel.
 */
package com.dravador.ui.fragments.sellsimilar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.DialogSellSimilarConfirmationBinding
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.editor.v2.ui.ListingEditor.Mode
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.sellsimilar.SellSimilarConfirmationViewModel.SellSimilarConfirmationEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SellSimilarConfirmationDialog : PMFragment() {
    private val binding by viewBinding(DialogSellSimilarConfirmationBinding::bind)
    /**
     * Assigned in onCreate, so it must not be read before onCreate has run.
     */
    private lateinit var viewModel: SellSimilarConfirmationViewModel
    /**
     * Set once the editor is launched or back is pressed. While it is false, a back press is
     * tracked as a cancel click.
     */
    private var resultPassed = false
    override fun getTrackingType() = "popup"
    override fun getTrackingScreenName() = "sell_similar"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.hideActionBar(true)
        // A missing argument fails at once with IllegalArgumentException, so no view model is ever
        // built without a listing id.
        val listingId = requireArguments().getString("LISTING_ID")
            ?: throw IllegalArgumentException("String for \"LISTING_ID\" not found.")
        val factory = SellSimilarConfirmationViewModelFactory(listingId, fragmentComponent)
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[SellSimilarConfirmationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(
            R.layout.dialog_sell_similar_confirmation,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notNowButton.setOnClickListener {
            trackClick("cancel")
            this.dismiss()
        }

        binding.listNowButton.setOnClickListener {
            trackClick("list_now")
            // The popup is hidden rather than dismissed, so the fragment stays alive to receive
            // the copy result events.
            dialog?.hide()
            viewModel.onListNowClicked()
        }

        // Loading and other shared events not matched here fall through to handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                is SellSimilarConfirmationEvent.LaunchListingEditor -> launchListingEditor(
                    it.mode,
                )
                is UiEvent.Error -> showError(it.errorData) { dismiss() }
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * The cancel click is tracked at most once, however many times back is pressed.
     */
    override fun handleBack(): Boolean {
        if (!resultPassed) {
            resultPassed = true
            trackClick("cancel")
        }
        return super.handleBack()
    }

    private fun launchListingEditor(
        mode: Mode,
    ) {
        // Marked before the fragment is finished, so a back press from here on does not track a
        // cancel.
        resultPassed = true
        val args = bundleOf("KEY_MODE" to mode)
        parentActivity.launchFragmentInNewActivityForResult(
            args,
            ListingEditorFragment::class.java,
            null,
            this,
            162,
        )
        // The confirmation fragment is finished right after the editor is started, so it does not
        // stay behind the editor.
        parentActivity.finishFragment(this)
    }

    private fun trackClick(elementName: String) {
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            eventScreenInfo,
            eventScreenProperties,
        )
    }
}

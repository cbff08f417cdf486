/*
 * Shows a popup with a message and two buttons, all taken from the view model's state, which the
 * view model reads from this fragment's arguments. Cancel records a click event and dismisses the
 * popup. The other button records its own click and passes RESULT_OK back with an empty Intent.
 * State and UI events are collected against the view lifecycle owner, so observers are rebound
 * each time the view is recreated.
 */
package com.dravador.ui.fragments.bundle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.BundleDialogOfferBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BundleDialog : PMFragment() {

    override fun getTrackingScreenName(): String = "bundle_offer"

    override fun getTrackingType(): String = "popup"

    private val binding by viewBinding(BundleDialogOfferBinding::bind)

    /**
     * The factory gets this fragment, and it reads requireArguments() when the view model is first
     * accessed in onViewCreated. If the fragment has no arguments, that call throws.
     */
    private val viewModel: BundleDialogViewModel by viewModels {
        BundleDialogViewModel.BundleDialogViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bundle_dialog_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.negativeButton.setOnClickListener {
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "cancel"),
                Event.getScreenObject("popup", "bundle_offer"),
                eventScreenProperties
            )
            // The click is tracked before dismiss(), so the event is recorded while the screen
            // properties still belong to this popup.
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "go_to_bundle"),
                Event.getScreenObject("popup", "bundle_offer"),
                eventScreenProperties
            )
            // The Intent carries no extras, so the caller learns only that the user chose to go to
            // the bundle.
            passBackResultsV2(Activity.RESULT_OK, Intent())
        }
        viewModel.uiState.onEach { data ->
            binding.messageText.text = Html.fromHtml(data.message, Html.FROM_HTML_MODE_LEGACY)
            // Button labels are stored as string resource ids and are resolved here against the
            // current context.
            binding.negativeButton.text = requireContext().getString(data.negativeButtonText)
            binding.positiveButton.text = requireContext().getString(data.positiveButtonText)
        }.observeOnStartIn(viewLifecycleOwner)
        // Events from the view model go to the shared default handling.
        viewModel.uiEvents.onEach { event ->
            handleDefaults(event)
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.v("BUNDLE DIALOG CLOSES PROPERLY")
    }
}

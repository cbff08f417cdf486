/*
 * Renders an address form whose state lives in AddressFormViewModel. The view model emits UI
 * events, presentation data and toolbar data as flows; the fragment draws them and sends clicks,
 * checkbox changes, OTP results and confirmed addresses back to it. An AddressFormIntermediary,
 * built for each view, handles address-launch events and activity results for the form widget.
 * When the view model asks for address matching, ConfirmAddressFragment is launched for a result,
 * and the chosen Address goes back through onAddressSelected. Results leave through
 * passBackResultsV2, and the resultBeingPassed flag makes back pass a cancel result at most once.
 */
package com.dravador.address.form

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.address.confirm.ConfirmAddressFragment
import com.dravador.app.R
import com.dravador.app.databinding.FragmentAddressFormBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.address.Address
import com.dravador.promobanner.bind
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class AddressFormFragment : PMFragment() {

    /**
     * Assigned in onCreate, so every later callback can use it; the factory receives this fragment
     * itself.
     */
    private lateinit var viewModel: AddressFormViewModel
    private val binding by viewBinding(FragmentAddressFormBinding::bind)
    /**
     * Tied to the view lifecycle: it is created in onViewCreated and cleared in onDestroyView so
     * it never outlives the form view it wraps, which is why every use goes through a safe call.
     */
    private var intermediary: AddressFormIntermediary? = null
    /**
     * A picker's result that came while the picker still stood in this page's place (no view, so
     * no intermediary); the next view's intermediary takes it.
     */
    private var pendingPickerResult: Triple<Int, Int, Intent?>? = null
    private lateinit var trackingManager: EventTrackingManager
    /**
     * Set once any result, OK or cancelled, has been handed back; after that, back presses fall
     * through to the default handling instead of passing another result.
     */
    private var resultBeingPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            AddressFormViewModel.Factory(this)
        ).get(AddressFormViewModel::class.java)
        trackingManager = fragmentComponent.eventTrackingManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_address_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built after super.onViewCreated so the binding can reach the inflated form.
        intermediary = AddressFormIntermediary(
            addressForm = binding.addressForm,
            handler = viewModel.handler,
            fragment = this
        )
        pendingPickerResult?.let { (code, result, data) -> intermediary?.onActivityResult(code, result, data) }
        pendingPickerResult = null

        // Events are routed by type: form-specific ones go to handleUiEvent, address launches go
        // to the intermediary, and anything else goes to the shared default handler.
        viewModel.uiEvents.onEach {
            when (it) {
                is AddressFormUiEvent -> handleUiEvent(it)
                is AddressLaunch -> intermediary?.onAddressLaunchEvent(it)
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // OTP results raised on the base fragment's view model are relayed to this screen's view
        // model while the view is at least started.
        pmFragmentViewModel.baseUiEvent
            .filterIsInstance<BaseUiEvent.OTP>()
            .onEach {
                viewModel.otpResult(it)
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.presentationUiData.onEach {
            binding.deleteAddress.isVisible = it.showDeleteButton
            binding.promoBanner.root.isVisible = it.promoBanner != null
            it.promoBanner?.let { banner -> binding.promoBanner.bind(banner) }
            if (it.showSetDefaultShipping) {
                binding.setAsDefaultAddressContainer.visibility = View.VISIBLE
            } else {
                binding.setAsDefaultAddressContainer.visibility = View.GONE
            }

            // Writes only when the value differs, so rendering state does not re-fire the
            // checked-change listener with the same value.
            if (it.isCheckmarkChecked != binding.defaultAddressCheckbox.isChecked) {
                binding.defaultAddressCheckbox.isChecked = it.isCheckmarkChecked
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Collected only while resumed; each emission resets the title and rebinds the next-action
        // button to onNextActionButtonClicked.
        viewModel.toolbarUiData.onEach {
            toolbar.setTitle(getString(it.pageTitle))
            toolbar.setNextActionButton(getString(it.nextActionButtonLabel)) {
                viewModel.onNextActionButtonClicked()
            }
        }.observeOnResumeIn(viewLifecycleOwner)

        binding.deleteAddress.setOnClickListener {
            viewModel.onDeleteAddressClicked()
        }

        binding.defaultAddressCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkMarkChanged(isChecked)
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so events or activity results that arrive after the view is gone
        // become no-ops.
        intermediary = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The intermediary sees every result, whatever its request code (or the next view's one does);
        // the address confirmation result is then handled here as well.
        intermediary?.onActivityResult(requestCode, resultCode, data)
            ?: run { pendingPickerResult = Triple(requestCode, resultCode, data) }

        if (requestCode == REQUEST_CODE_CONFIRM_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK both the intent and its SELECTED_ADDRESS extra are required, and a
                // missing one throws. API 33 and above use the typed lookup, while older versions
                // use the deprecated untyped one followed by a cast.
                val address = data?.let { intent ->
                    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(SELECTED_ADDRESS, Address::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(SELECTED_ADDRESS)
                    }
                    requireNotNull(parcelable) { "Parcelable for \"$SELECTED_ADDRESS\" not found." } as Address
                }
                viewModel.onAddressSelected(requireNotNull(address))
            }
        }
    }

    override fun handleBack(): Boolean {
        // The first press logs a back-button click, marks the result as passed and returns
        // RESULT_CANCELED with an empty Intent, consuming the press by returning true.
        return if (!resultBeingPassed) {
            eventTrackingManager.track(
                TrackingData(
                    "click",
                    Event.getActionObject("button", "back")
                ),
                getEventScreenInfo(),
                getEventScreenProperties()
            )
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    override fun getTrackingScreenName(): String {
        return viewModel.getTrackingScreenName()
    }

    private fun handleUiEvent(event: AddressFormUiEvent) {
        when (event) {
            is AddressFormUiEvent.FormErrorAlert -> {
                // The event's message is resolved to text with the context before the alert is
                // shown.
                showAlertMessage(null, requireContext().getString(event.message))
            }
            is AddressFormUiEvent.LaunchAddressMatch -> {
                // Launched through the parent activity with this fragment as target and
                // REQUEST_CODE_CONFIRM_ADDRESS, so the chosen address comes back through
                // onActivityResult.
                getParentActivity().launchFragmentForResult(
                    bundleOf(
                        "ADDRESS_CHECKER_RESULT" to
                            event.addressCheckerResults
                    ),
                    ConfirmAddressFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_CONFIRM_ADDRESS
                )
            }
            is AddressFormUiEvent.PassBackResults -> {
                // Set before passing, so a later back press goes to default handling instead of
                // sending a cancel on top of this OK result.
                resultBeingPassed = true
                passBackResultsV2(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "address_form_result",
                            event.addressFormResult
                        )
                    }
                )
            }
            is AddressFormUiEvent.AlertDialog -> {
                // Only BUTTON_POSITIVE runs onPositiveButtonClicked; any other button value
                // reaching the callback runs onDismissed.
                showConfirmationMessage(
                    event.cancellable,
                    getString(event.title),
                    getString(event.message),
                    getString(event.positiveButtonLabel),
                    getString(event.negativeButtonLabel)
                ) { _, btn ->
                    if (btn == DialogInterface.BUTTON_POSITIVE) {
                        event.onPositiveButtonClicked()
                    } else {
                        event.onDismissed()
                    }
                }
            }
        }
    }

    companion object {
        // Request code used when launching the address confirmation screen
        private const val REQUEST_CODE_CONFIRM_ADDRESS = 115
        /**
         * Extra key under which the confirmation screen's result Intent carries the chosen
         * Address.
         */
        private const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
    }
}

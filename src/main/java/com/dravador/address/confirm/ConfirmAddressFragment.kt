/*
 * Shows the entered address beside the one found by an address check and returns the user's pick
 * to the caller. onCreate reads AddressCheckerResults from the arguments and builds the view model
 * from them. onViewCreated renders the view model's uiData, marking whichever side is selected,
 * and forwards taps on either side to it. When the view model emits ReturnResult, the chosen
 * address goes back with RESULT_OK; a back press instead sends RESULT_CANCELED. The resultPassed
 * flag links these two paths so that at most one result is sent.
 */
package com.dravador.address.confirm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.AddressMatchFragmentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.address.AddressCheckerResults
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Fragment to Show Entered Address Vs Found Address
 * Return the Selected Address in the Result Key "SELECTED_ADDRESS"
 */
class ConfirmAddressFragment : PMFragment() {
  private val binding: AddressMatchFragmentBinding by viewBinding(AddressMatchFragmentBinding::bind)

  /**
   * Set once a result has been passed back, so a back press sends a cancel only if nothing was
   * returned yet.
   */
  private var resultPassed = false

  private lateinit var viewModel: ConfirmAddressViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val arguments = requireArguments()

    // API 33 and up use the typed getParcelable overload and older versions use the untyped one. A
    // missing result fails at once, because the view model cannot be built without it.
    val results =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          arguments.getParcelable("ADDRESS_CHECKER_RESULT", AddressCheckerResults::class.java)
        } else {
          arguments.getParcelable<AddressCheckerResults>("ADDRESS_CHECKER_RESULT")
        }
            ?: throw IllegalArgumentException(
                "Parcelable for \"ADDRESS_CHECKER_RESULT\" not found.")

    val viewModelProviderFactory = ConfirmAddressViewModel.Factory(results)

    // The factory is used only when the view model is first created; ViewModelProvider reuses the
    // existing one across configuration changes, so the selection is kept.
    viewModel =
        ViewModelProvider(this, viewModelProviderFactory)[ConfirmAddressViewModel::class.java]
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(com.dravador.app.R.layout.address_match_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.uiData
        .onEach { data ->
          val entered = data.entered
          val found = data.found
          binding.foundAddressName.text = found.address.name
          binding.foundAddress.text = found.displayString

          binding.enteredAddressName.text = entered.address.name
          binding.enteredAddress.text = entered.displayString

          // If neither side is selected, the check marks keep their previous visibility.
          when {
            entered.isAddressSelected -> {
              binding.enteredCheckMarkIcon.isVisible = true
              binding.foundCheckMarkIcon.isVisible = false
            }
            found.isAddressSelected -> {
              binding.enteredCheckMarkIcon.isVisible = false
              binding.foundCheckMarkIcon.isVisible = true
            }
          }
        }
        .observeOnStartIn(viewLifecycleOwner)

    viewModel.uiEvents
        .onEach {
          when (it) {
            is ConfirmAddressViewModel.ReturnResult -> {
              // Set before passing back, so a later back press falls through to default handling
              // instead of sending a cancel.
              resultPassed = true

              val resultIntent = Intent()

              resultIntent.putExtra("SELECTED_ADDRESS", it.selectedAddress)

              passBackResultsV2(Activity.RESULT_OK, resultIntent)
            }
            else -> handleDefaults(it)
          }
        }
        .observeUiEventIn(viewLifecycleOwner)

    binding.addressEnteredContainer.setOnClickListener { viewModel.enteredAddressSelected() }

    binding.addressFoundContainer.setOnClickListener { viewModel.foundAddressSelected() }
  }

  /**
   * The first back press, while nothing has been returned, consumes the event and sends
   * RESULT_CANCELED; later presses use the default back handling.
   */
  override fun handleBack(): Boolean =
      if (!resultPassed) {
        resultPassed = true
        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        true
      } else {
        super.handleBack()
      }

  override fun setupToolbar() {
    super.setupToolbar()
    setTitle(com.dravador.resources.R.string.confirm_address)
    toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
      eventTrackingManager.track(
          "click",
          Event.getActionObject("button", "submit_confirm_address"),
          eventScreenInfo,
          eventScreenProperties)
      // No result is passed here; one is sent only when uiEvents emits ReturnResult.
      viewModel.doneClicked()
    }
  }

  override fun getTrackingScreenName(): String = "confirm_address"
}

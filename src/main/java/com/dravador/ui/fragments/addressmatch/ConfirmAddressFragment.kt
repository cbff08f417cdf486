/*
 * Shows the address the user entered next to the one the address checker found, lets the user pick
 * one, and hands the chosen address back to the caller. onCreate reads the checker results from
 * the arguments and builds the view model from them. onViewCreated draws each state update onto
 * the two cards and sends card taps to the view model. The toolbar's Done button asks the view
 * model for the result, which comes back as a ReturnResult event and is returned with RESULT_OK
 * under "SELECTED_ADDRESS".
 */
package com.dravador.ui.fragments.addressmatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.AddressMatchFragmentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.address.AddressCheckerResults
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ConfirmAddressFragment : PMFragment() {

    private val binding: AddressMatchFragmentBinding by viewBinding(AddressMatchFragmentBinding::bind)
    override fun getTrackingScreenName(): String = "confirm_address"

    private lateinit var viewModel: ConfirmAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold the results under "ADDRESS_CHECKER_RESULT"; if they are absent,
        // creating the fragment fails with an exception instead of showing empty cards.
        val results = requireNotNull(
            requireArguments().getParcelable<AddressCheckerResults>("ADDRESS_CHECKER_RESULT")
        ) { "Parcelable for \"ADDRESS_CHECKER_RESULT\" not found." }
        // Scoping the provider to this fragment keeps the same view model, and so the current
        // selection, across configuration changes; the factory is used only when no view model
        // exists yet.
        viewModel = ViewModelProvider(
            this,
            AddressMatchViewModelFactory(results)
        )[ConfirmAddressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.address_match_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // uiData is a StateFlow, so the current selection is drawn as soon as collection starts,
        // not only after the next tap.
        viewModel.uiData.onEach {
            //name is shared between entered and found
            binding.foundAddressName.text = it.enteredAddressState.address.name
            binding.foundAddress.text = it.foundAddressState.displayString
            binding.enteredAddressName.text = it.enteredAddressState.address.name
            binding.enteredAddress.text = it.enteredAddressState.displayString
            // The view model always marks exactly one side as selected, so exactly one check mark
            // is shown.
            if (it.enteredAddressState.isAddressSelected) {
                binding.enteredCheckMarkIcon.visibility = View.VISIBLE
                binding.foundCheckMarkIcon.visibility = View.GONE
            } else if (it.foundAddressState.isAddressSelected){
                binding.enteredCheckMarkIcon.visibility = View.GONE
                binding.foundCheckMarkIcon.visibility = View.VISIBLE
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach {
            when (it) {
                is ConfirmAddressViewModel.ReturnResult -> {
                    val intent = Intent()
                    intent.putExtra("SELECTED_ADDRESS", it.selectedAddress)
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Tapping a card only moves the selection; nothing is returned until Done is pressed.
        binding.addressEnteredContainer.setOnClickListener {
            viewModel.enteredAddressSelected()
        }

        binding.addressFoundContainer.setOnClickListener {
            viewModel.foundAddressSelected()
        }

    }


    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.confirm_address)
        // The click is tracked before doneClicked, so it is recorded even if producing the result
        // fails.
        toolbar.setNextActionButton(getString(R.string.done)) {
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "submit_confirm_address"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.doneClicked()
        }
    }

}

/*
 * Shows a list of addresses and returns the one the user picks to the caller as an activity-style
 * result. onCreate builds SelectAddressViewModel from the fragment arguments. The list adapter
 * forwards add, action and selection clicks to the view model, and the fragment draws the title,
 * list state and one-off events the view model emits. Adding an address opens AddressFormFragment
 * for a result, and that result is handed back to the view model. The fragment then passes back
 * either the selected address with RESULT_OK or a cancel on back, and one flag keeps back from
 * sending a cancel once a result has gone out.
 */
package com.dravador.address.select

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.address.form.AddressFormFragment
import com.dravador.address.form.AddressFormResult
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSelectAddressBinding
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SelectAddressFragment : PMFragment() {

    private val binding by viewBinding(FragmentSelectAddressBinding::bind)
    /**
     * Assigned in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var viewModel: SelectAddressViewModel

    /**
     * Becomes true once any result is passed back. handleBack sends RESULT_CANCELED only while it
     * is false.
     */
    private var resultBeingPassed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets the arguments and this fragment. ViewModelProvider scoped to this
        // fragment returns the same instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            SelectAddressViewModel.Factory(
                requireArguments(),
                this,
            ),
        )[SelectAddressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated here, and the binding delegate reads it from this view once
        // onViewCreated runs.
        return inflater.inflate(R.layout.fragment_select_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is local to the view, and its callbacks go straight to the view model.
        val adapter = SelectAddressAdapter(
            viewModel::onAddNewAddressClicked,
            viewModel::onActionClicked,
            viewModel::onAddressSelected,
        )
        with(binding) {
            selectAddressRv.adapter = adapter
            selectAddressRv.layoutManager = LinearLayoutManager(requireContext())
            selectAddressRv.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        }

        // The title is collected only while the view is resumed.
        viewModel.toolbarTitle
            .onEach { toolbarTitle -> setTitle(getString(toolbarTitle)) }
            .observeOnResumeIn(viewLifecycleOwner)

        // Events that are not SelectAddressUiEvent fall to the shared default handling.
        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is SelectAddressViewModel.SelectAddressUiEvent -> handleUiEvent(event)
                    else -> handleDefaults(event)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)

        viewModel.uiData
            .onEach { data ->
                when (data) {
                    is SelectAddressViewModel.SelectAddressUiData.Data -> {
                        binding.selectAddressRv.visibility = View.VISIBLE
                        adapter.submitList(data.list)
                    }
                    // INVISIBLE keeps the list's layout space while it stays hidden until the
                    // first Data arrives.
                    SelectAddressViewModel.SelectAddressUiData.Init -> binding.selectAddressRv.visibility = View.INVISIBLE
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    private fun handleUiEvent(uiEvent: SelectAddressViewModel.SelectAddressUiEvent) {
        when (uiEvent) {
            is SelectAddressViewModel.SelectAddressUiEvent.LaunchAddressForm -> {
                // Request code 237 must match the branch in onActivityResult, or the form's result
                // is dropped.
                parentActivity.launchFragmentForResult(
                    bundleOf("MODE" to uiEvent.mode),
                    AddressFormFragment::class.java,
                    null,
                    this,
                    237,
                )
            }
            // Finishes the screen without passing any result back.
            SelectAddressViewModel.SelectAddressUiEvent.FallbackToPreviousScreen -> {
                parentActivity.finishFragment(this)
            }
            is SelectAddressViewModel.SelectAddressUiEvent.PassBackAddress -> {
                // Set before sending, so a later back press goes to the default handling and does
                // not send a cancel over this result.
                resultBeingPassed = true
                passBackResultsV2(Activity.RESULT_OK, Intent().also {
                    it.putExtra(SELECTED_ADDRESS, uiEvent.address)
                })
            }
            is SelectAddressViewModel.SelectAddressUiEvent.TrackUiEvent -> {
                eventTrackingManager.track(uiEvent.trackingData, eventScreenInfo, eventScreenProperties)
            }
        }
    }

    /**
     * Only request 237 with RESULT_OK reaches the view model. A cancelled form or any other
     * request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            237 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both requireNotNull calls throw if an OK result arrives without an intent or
                    // without the form result extra.
                    val intent = requireNotNull(data)
                    // API 33 and newer use the typed overload, and older versions fall back to the
                    // deprecated untyped one.
                    val parcelable: AddressFormResult? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("address_form_result", AddressFormResult::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("address_form_result")
                    }
                    val result: AddressFormResult = requireNotNull(parcelable) {
                        "Parcelable for \"address_form_result\" not found."
                    }
                    viewModel.onAddressFormResultReceived(result)
                }
            }
        }
    }

    /**
     * The first back press sends RESULT_CANCELED and returns true to consume the press. Once a
     * result has been passed, back goes to the default handling.
     */
    override fun handleBack(): Boolean {
        return if (!resultBeingPassed) {
            resultBeingPassed = true

            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    override fun getTrackingScreenName(): String = "change_address"

    companion object {
        /**
         * Key under which the selected address is put in the RESULT_OK intent.
         */
        const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
    }
}

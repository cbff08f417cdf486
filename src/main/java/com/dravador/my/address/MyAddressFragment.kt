/*
 * Shows the user's shipping and return addresses and sends edits to separate select and form
 * screens. The view model is created in onCreate, before onViewCreated subscribes to it.
 * onViewCreated collects two flows: uiData drives what is drawn, and uiEvents drives navigation.
 * Button clicks call view-model methods, which answer with events. Those events launch child
 * fragments for a result, and onActivityResult sends the return back to the view model.
 */
package com.dravador.my.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.address.bind
import com.dravador.address.form.AddressFormFragment
import com.dravador.address.my.address.MyAddressUiData
import com.dravador.address.my.address.MyAddressUiEvents
import com.dravador.address.my.address.MyAddressViewModel
import com.dravador.address.select.SelectAddressFragment
import com.dravador.app.databinding.FragmentMyAddressBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MyAddressFragment : PMFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MyAddressViewModel
    private val binding by viewBinding(FragmentMyAddressBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = MyAddressViewModel.Factory(this)
        // Scoping the provider to this fragment returns the same instance when the view is
        // recreated, so state outlives the view.
        viewModel = ViewModelProvider(this, factory).get(MyAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the binding delegate reads this view once
        // it exists.
        return inflater.inflate(com.dravador.app.R.layout.fragment_my_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events of this screen's own sealed type are handled here; any other event goes to
        // handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                is MyAddressUiEvents -> handleUiEvent(it)
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Each emission redraws the whole screen: Init hides the content, and Data fills both
        // address sections.
        viewModel.uiData.onEach { uiData ->
            when (uiData) {
                is MyAddressUiData.Data -> {
                    binding.container.visibility = View.VISIBLE

                    // A null label resource leaves the button text empty instead of failing.
                    binding.shippingAddress.actionBtn.text =
                        uiData.actionButtonLabel?.let {
                            binding.shippingAddress.actionBtn.context.getString(it)
                        } ?: ""

                    binding.shippingAddress.actionBtn.contentDescription =
                        "my_addresses_shipping_address_change_button"

                    binding.returnAddress.actionBtn.text =
                        uiData.actionButtonLabel?.let {
                            binding.returnAddress.actionBtn.context.getString(it)
                        } ?: ""

                    binding.returnAddress.actionBtn.contentDescription =
                        "my_addresses_return_address_change_button"

                    // One hideSelection flag drives the selection icon on both cards together.
                    binding.shippingAddress.iconSelected.visibility =
                        if (uiData.hideSelection) View.GONE else View.VISIBLE

                    binding.returnAddress.iconSelected.visibility =
                        if (uiData.hideSelection) View.GONE else View.VISIBLE

                    // Each section picks its layout on its own: with a shipping address but a null
                    // return address, the shipping card is bound and the return add button is
                    // shown.
                    if (uiData.shippingAddress != null) {
                        binding.shippingEmptyContainer.visibility = View.GONE
                        binding.shippingAddress.addressContainer.visibility = View.VISIBLE
                        binding.shippingAddress.bind(uiData.shippingAddress)
                        binding.shippingAddress.actionBtn.setOnClickListener {
                            // The listener captures this emission's address, so a later emission
                            // replaces it; requireNotNull throws if the address has no id at click
                            // time.
                            viewModel.onShippingAddressEditClicked(requireNotNull(uiData.shippingAddress.id))
                        }
                    } else {
                        binding.shippingAddress.addressContainer.visibility = View.GONE
                        binding.shippingEmptyContainer.visibility = View.VISIBLE
                        binding.myAddressesShippingAddButton.text =
                            uiData.shippingEmptyMessage?.let {
                                binding.myAddressesShippingAddButton.context.getString(it)
                            } ?: ""
                        // Reassigned on every Data emission, so only the latest listener stays
                        // active.
                        binding.myAddressesShippingAddButton.setOnClickListener {
                            viewModel.onShippingEmptyMessageClicked()
                        }
                    }

                    // Mirrors the shipping branch, with return-specific ids, messages and
                    // view-model calls.
                    if (uiData.returnAddress != null) {
                        binding.returnEmptyContainer.visibility = View.GONE
                        binding.returnAddress.addressContainer.visibility = View.VISIBLE
                        binding.returnAddress.bind(uiData.returnAddress)
                        binding.returnAddress.actionBtn.setOnClickListener {
                            viewModel.onReturnAddressEditClicked(requireNotNull(uiData.returnAddress.id))
                        }
                    } else {
                        binding.returnAddress.addressContainer.visibility = View.GONE
                        binding.returnEmptyContainer.visibility = View.VISIBLE
                        binding.myAddressesReturnAddButton.text =
                            uiData.returnEmptyMessage?.let {
                                binding.myAddressesReturnAddButton.context.getString(it)
                            } ?: ""
                        binding.myAddressesReturnAddButton.setOnClickListener {
                            viewModel.onReturnEmptyMessageClicked()
                        }
                    }
                }
                MyAddressUiData.Init -> {
                    // INVISIBLE keeps the container's layout space while it waits for data, unlike
                    // GONE.
                    binding.container.visibility = View.INVISIBLE
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun handleUiEvent(it: MyAddressUiEvents) {
        when (it) {
            is MyAddressUiEvents.LaunchSelectAddress -> {
                // The event's mode is passed under the "MODE" key for the opened screen to read.
                val bundle = bundleOf("MODE" to it.mode)
                // Request code 229 must match the branch in onActivityResult so the return reaches
                // the view model.
                parentActivity
                    .launchFragmentForResult(
                        bundle,
                        SelectAddressFragment::class.java,
                        null,
                        this,
                        229, // select address request code
                    )
            }
            is MyAddressUiEvents.LaunchAddressForm -> {
                val bundle = bundleOf("MODE" to it.mode)
                // Uses request code 237, which onActivityResult also handles.
                parentActivity
                    .launchFragmentForResult(
                        bundle,
                        AddressFormFragment::class.java,
                        null,
                        this,
                        237, // address form request code
                    )
            }
            MyAddressUiEvents.FallbackToPreviousScreen -> {
                // Closes this screen through the host activity.
                parentActivity.finishFragment(this)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The title is set from a string resource whenever the base class sets up the toolbar.
        setTitle(com.dravador.resources.R.string.my_addresses)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are never read, so either request code triggers the same view-model
        // call whatever the child screen returned.
        when (requestCode) {
            229 -> viewModel.onSelectAddressResultReceived()
            237 -> viewModel.onSelectAddressResultReceived()
        }
    }

    override fun getTrackingScreenName(): String? {
        // Fixed screen name reported for tracking.
        return "my_addresses"
    }
}

/*
 * The shipping-option screen of checkout: lists the carriers and delivery kinds (home delivery or
 * a pickup point) the order or offer can ship with, lets the user pick one and its destination,
 * and on Next saves the choice and hands the updated checkout back to the caller. The address and
 * pickup-point pickers open for result; their answers go to the view model as system inputs.
 */
package com.dravador.shipping.shippingoption

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.dravador.address.select.SelectAddressFragment
import com.dravador.app.R
import com.dravador.app.databinding.FragmentShippingOptionsBinding
import com.dravador.app.databinding.ItemHomeDeliveryOptionBinding
import com.dravador.app.databinding.ItemPickupPointOptionBinding
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringResOnly
import com.dravador.core.toDialogType
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.shipping.DeliveryType
import com.dravador.shipping.pickuppoint.PickupPointFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The fragment renders two flows from the view model, toolbar data and screen data, and turns its
 * one-off events into navigation or results. Taps, back presses and dialog answers go back as user
 * inputs. Picker results arrive in onActivityResult and are sent as system inputs. The view holds
 * no state of its own beyond the adapter's current list, so every change goes through the view
 * model and comes back as new UiData.
 */
class ShippingOptionFragment : PMFragment() {

    /**
     * The checkout the options are for, the label of the toolbar's next button, and the flow the
     * offer request runs in.
     */
    @Parcelize
    data class PageInfo(
        val checkoutData: CheckoutData,
        @StringRes val toolbarNextLabel: Int,
        val action: String?
    ) : Parcelable

    private val binding by viewBinding(FragmentShippingOptionsBinding::bind)
    /**
     * The factory gets the fragment itself, from which it builds the view model's dependencies.
     */
    private val viewModel: ShippingOptionViewModel by viewModels { ShippingOptionViewModel.Factory(this) }

    override fun getTrackingScreenName(): String = "shipping_options"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call's returned view is discarded; the screen always inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_shipping_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps reach the view model directly as user inputs through this callback.
        val adapter = ShippingOptionsAdapter(viewModel::userInput)
        binding.shippingOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.shippingOptions.adapter = adapter
        binding.tryAgain.setOnClickListener {
            // emit suspends, so the retry is launched in lifecycleScope; a new trigger value asks
            // the view model to fetch again.
            lifecycleScope.launch { viewModel.fetchShippingOptionsTrigger.emit(Unit) }
        }
        binding.pmToolBar.setLeftButtonOnClickListener {
            viewModel.userInput(ShippingOptionInput.UserInput.BackClicked)
        }

        // Title, next label and click handler are set again on every emission; the button's
        // visibility follows showDoneButton, which the flows set only when rows are loaded.
        viewModel.toolbarUiData.onEach { toolbar ->
            binding.pmToolBar.title = getString(toolbar.toolbarTitle.res)
            binding.pmToolBar.setNextActionButton(getString(toolbar.nextButtonLabel.res)) {
                viewModel.userInput(ShippingOptionInput.UserInput.NextActionButtonClicked)
            }
            binding.pmToolBar.nextActionButton.isVisible = toolbar.showDoneButton
        }.observeOnStartIn(viewLifecycleOwner)

        // One HUD and one dialog serve the whole view, shown and hidden by each state rather than
        // stacked.
        val hud = PoshStatelessHud(this)
        val dialog = PoshStatelessDialog(this)
        val dialogListener = PoshStatelessDialog.Listener {
            viewModel.userInput(ShippingOptionInput.UserInput.DialogInteraction(it))
        }
        viewModel.uiData.onEach { data ->
            when (data) {
                // The first load hides both groups and shows only the HUD.
                ShippingOptionUiData.Loading -> {
                    binding.loadedStateGroup.isVisible = false
                    binding.errorStateGroup.isVisible = false
                    hud.show(StringResOnly(R.string.loading))
                }
                is ShippingOptionUiData.Failed -> {
                    // A failed load shows the error group with its try-again button instead of a
                    // dialog.
                    hud.hide()
                    binding.loadedStateGroup.isVisible = false
                    binding.errorStateGroup.isVisible = true
                }
                is ShippingOptionUiData.Loaded -> {
                    binding.errorStateGroup.isVisible = false
                    binding.loadedStateGroup.isVisible = true
                    binding.banner.text = data.bannerText
                    // A null banner or footer text hides its view rather than showing an empty
                    // one.
                    binding.banner.isVisible = data.bannerText != null
                    binding.footer.text = data.footerText
                    binding.footer.isVisible = data.footerText != null
                    adapter.submitList(data.items)
                    // The HUD follows the save flag of the loaded state, so it shows while the
                    // choice is being saved.
                    if (data.isLoading) hud.show(StringResOnly(R.string.loading)) else hud.hide()
                    // A save error takes priority over the "select a shipping option" prompt. When
                    // neither is set, the dialog is hidden, so clearing the flag in state closes
                    // it.
                    when {
                        data.errorModel != null ->
                            dialog.show(data.errorModel.toDialogType(AlertType.CANCELLABLE), dialogListener)
                        data.showDialog ->
                            dialog.show(StandardDialog(StringResOnly(R.string.select_shipping_option)), dialogListener)
                        else -> dialog.hide()
                    }
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Events not matched below go to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                ShippingOptionUiEvent.CloseScreen -> {
                    // Closing sends RESULT_CANCELED with an empty intent, so the caller gets no
                    // checkout.
                    passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                }
                is ShippingOptionUiEvent.PassBackResult -> {
                    // The caller reads the updated checkout under KEY_CHECKOUT_DATA.
                    passBackResultsV2(Activity.RESULT_OK, Intent().putExtra(KEY_CHECKOUT_DATA, event.checkoutData))
                }
                is ShippingOptionUiEvent.LaunchAddressSelectionScreen -> {
                    // The address picker's answer comes back in onActivityResult under
                    // REQUEST_ADDRESS.
                    parentActivity.launchFragmentForResult(
                        bundleOf("MODE" to event.mode),
                        SelectAddressFragment::class.java,
                        null,
                        this,
                        REQUEST_ADDRESS
                    )
                }
                is ShippingOptionUiEvent.LaunchPickupPointScreen -> {
                    // The pickup-point picker gets the page info built by the view model; its
                    // answer comes back under REQUEST_PICKUP_POINT.
                    parentActivity.launchFragmentForResult(
                        bundleOf(PickupPointFragment.KEY_PAGE_INFO to event.pageInfo),
                        PickupPointFragment::class.java,
                        null,
                        this,
                        REQUEST_PICKUP_POINT
                    )
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // An address result is forwarded only when it is RESULT_OK and the intent holds an
            // address; a cancelled address picker sends no input at all.
            REQUEST_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                data?.parcelable<Address>(SelectAddressFragment.SELECTED_ADDRESS)?.let {
                    viewModel.systemInput(ShippingOptionInput.SystemInput.AddressSelected(it))
                }
            }
            REQUEST_PICKUP_POINT -> {
                // The location is read before the result code is checked. Any result other than OK
                // with a location, including a plain back press, sends
                // PickupLocationSelectCancelled.
                val location = PickupPointFragment.pickupLocationOf(data)
                if (resultCode == Activity.RESULT_OK && location != null) {
                    viewModel.systemInput(ShippingOptionInput.SystemInput.PickupLocationSelected(location))
                } else {
                    viewModel.systemInput(ShippingOptionInput.SystemInput.PickupLocationSelectCancelled)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * System back sends the same BackClicked input as the toolbar's left button and returns true
     * on every call.
     */
    override fun handleBack(): Boolean {
        viewModel.userInput(ShippingOptionInput.UserInput.BackClicked)
        return true
    }

    /**
     * From API 33 the typed getParcelableExtra is used; older versions fall back to the deprecated
     * untyped call.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java) else getParcelableExtra(key)

    /**
     * Pickup-point and home-delivery rows, each bound by its own holder.
     */
    private class ShippingOptionsAdapter(
        private val inputHandler: (ShippingOptionInput.UserInput) -> Unit
    ) : ListAdapter<ShippingOptionUiItem, ShippingOptionsViewHolder>(DIFF) {

        // The view type is the delivery type's ordinal, which onCreateViewHolder maps back through
        // values().
        override fun getItemViewType(position: Int): Int = getItem(position).deliveryType.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingOptionsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The when covers both DeliveryType constants with no else, so a new constant will not
            // compile until it gets a holder here.
            return when (DeliveryType.values()[viewType]) {
                DeliveryType.PICKUP_LOCATION -> ShippingOptionsViewHolder.PickupPointShippingOption(
                    ItemPickupPointOptionBinding.inflate(inflater, parent, false), inputHandler
                )
                DeliveryType.HOME_DELIVERY -> ShippingOptionsViewHolder.HomeDeliveryShippingOption(
                    ItemHomeDeliveryOptionBinding.inflate(inflater, parent, false), inputHandler
                )
            }
        }

        override fun onBindViewHolder(holder: ShippingOptionsViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<ShippingOptionUiItem>() {
                // Rows count as the same item when their accessibilityText matches, so two options
                // sharing that text would be diffed as one row.
                override fun areItemsTheSame(oldItem: ShippingOptionUiItem, newItem: ShippingOptionUiItem) =
                    oldItem.accessibilityText == newItem.accessibilityText

                // Data-class equality means a change in selection, price or address rebinds the
                // row.
                override fun areContentsTheSame(oldItem: ShippingOptionUiItem, newItem: ShippingOptionUiItem) =
                    oldItem == newItem
            }
        }
    }

    companion object {
        const val KEY_CHECKOUT_DATA = "checkout_data"
        /**
         * The two request codes tell the pickers' results apart in onActivityResult.
         */
        private const val REQUEST_ADDRESS = 301
        private const val REQUEST_PICKUP_POINT = 302
    }
}

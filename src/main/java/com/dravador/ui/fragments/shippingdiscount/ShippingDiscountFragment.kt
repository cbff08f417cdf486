/*
 * Shows a list of seller shipping discounts and hands the chosen one back to the caller. The
 * discount list and the preselected id are read from the arguments in onCreate and passed to the
 * view model through its factory. The view model emits UI events that refresh the adapter and
 * footer, or report a selection error. Row clicks go back to the view model by position. The Apply
 * button returns RESULT_OK with the current discount, and back returns RESULT_CANCELED;
 * resultBeingPassed is shared by both paths.
 */
package com.dravador.ui.fragments.shippingdiscount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentShippingDiscountBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ShippingDiscountFragment : PMFragment() {

    private val binding: FragmentShippingDiscountBinding by viewBinding(FragmentShippingDiscountBinding::bind)
    private lateinit var viewModel: ShippingDiscountViewModel
    private lateinit var adapter: ShippingDiscountsAdapter
    /**
     * Set to true once a result has been passed back; after that, handleBack defers to the
     * superclass instead of sending another result.
     */
    private var resultBeingPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments. The selected id may be null,
        // but the discounts parcelable must exist, or requireNotNull throws
        // IllegalArgumentException with the message below.
        val args = requireArguments()
        val selectedShippingDiscountId = args.getString("SHIPPING_DISCOUNT_ID")
        val sellerShippingDiscounts =
            requireNotNull(args.getParcelable<SellerShippingDiscounts>("SHIPPING_OPTIONS")) {
                "Parcelable for \"SHIPPING_OPTIONS\" not found."
            }
        val factory =
            ShippingDiscountViewModelFactory(sellerShippingDiscounts, selectedShippingDiscountId)
        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory only runs when one is first created.
        viewModel =
            ViewModelProvider(this, factory)[ShippingDiscountViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_shipping_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt for each new view. Its click callback receives the row position
        // and that row's discount.
        adapter = ShippingDiscountsAdapter(fragmentComponent.fonts) { position, shippingDiscount ->
            handleOnShippingDiscountClicked(position, shippingDiscount)
        }

        // The presentation message is parsed as HTML in legacy mode, so markup shows as formatted
        // text.
        binding.shippingDiscountFinePrintCopy.text =
            HtmlCompat.fromHtml(viewModel.presentationMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.shippingDiscountOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.shippingDiscountOptions.adapter = adapter

        // Data events redraw the list and footer, SelectionError events are tracked and shown, and
        // any other event type is ignored.
        viewModel
            .uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is ShippingDiscountViewModel.ShippingDiscountUiEvent.Data -> {
                        handleDataChange(uiEvent.shippingDiscountUiModels)
                    }

                    is ShippingDiscountViewModel.ShippingDiscountUiEvent.SelectionError -> {
                        showSelectionError(uiEvent.message)
                    }

                    else -> {}
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.discounted_shipping)
        // The Apply click records the current discount amount, or omits it when no discount is
        // current, before returning the result.
        toolbar.setNextActionButton(getString(R.string.apply)) { _ ->
            val amount = viewModel.currentDiscount?.discountAmount?.value
            trackClick("button", "done", amount?.toString())
            returnData()
        }
    }

    /**
     * The first back press sends RESULT_CANCELED and consumes the event by returning true. A later
     * press, or one after Apply, falls through to the default handling.
     */
    override fun handleBack(): Boolean {
        return if (resultBeingPassed) {
            super.handleBack()
        } else {
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        }
    }

    override fun getTrackingScreenName(): String {
        return "shipping_discount"
    }

    /**
     * A "view" event for the system_error/discount_error screen is logged before the message
     * appears in an auto-hiding dialog.
     */
    private fun showSelectionError(errorMessage: String) {
        EventTrackingManager.getInstance().track(
            "view",
            Event.getScreenObject("system_error", "discount_error"),
            eventScreenInfo,
            eventScreenProperties
        )
        showAutoHideProgressDialogWithMessage(errorMessage)
    }

    private fun returnData() {
        resultBeingPassed = true
        // currentDiscount may be null. It is stored under SHIPPING_DISCOUNT inside a bundle that
        // travels as the RETURNED_RESULTS extra.
        val results = bundleOf("SHIPPING_DISCOUNT" to viewModel.currentDiscount)
        val intent = Intent()
        intent.putExtra("RETURNED_RESULTS", results)
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    /**
     * The footer comes from the first selected item. It is hidden when no item is selected or the
     * selected one has no footer message.
     */
    private fun handleDataChange(data: List<ShippingDiscountViewModel.ShippingDiscountViewHolderModel>) {
        val selectedDiscount = data.firstOrNull { it.isSelected }
        val footerMessage = selectedDiscount?.shippingDiscount?.footerMessage
        binding.shippingDiscountFooterMessage.text = footerMessage
        binding.shippingDiscountFooterMessage.isGone = footerMessage == null
        adapter.submitList(data)
    }

    private fun handleOnShippingDiscountClicked(
        position: Int,
        sellerShippingDiscount: SellerShippingDiscount
    ) {
        // The view model gets only the position. The screen itself changes only when a later Data
        // event arrives.
        viewModel.handleOnShippingDiscountClicked(position)
        trackClick(
            "list_item",
            "shipping_discount_item",
            sellerShippingDiscount.discountAmount.value.toString()
        )
    }

    /**
     * "content" is added only when discountValue is non-null. It is then merged over the screen's
     * own event properties.
     */
    private fun trackClick(elementType: String, elementName: String, discountValue: String?) {
        val properties: EventProperties<String, Any> = eventPropertiesOf()
        discountValue?.let { properties["content"] = it }
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject(elementType, elementName),
            eventScreenInfo,
            eventScreenProperties.mergeWith(properties)
        )
    }
}

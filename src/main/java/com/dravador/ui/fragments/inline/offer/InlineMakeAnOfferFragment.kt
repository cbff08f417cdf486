/*
 * Shows an inline make-an-offer dialog for a single listing or a bundle, reads the typed amount,
 * checks it against minimum and maximum limits, and passes an accepted Money value to the offer
 * flow handler. onCreate takes a BaseOfferFlowHandler from the fragment data and keeps its offer,
 * its currency symbol and a view model shared with the target fragment; without a handler the
 * fragment dismisses itself. onViewCreated binds the views and wires the Next button and the
 * currency-prefix watcher, and onResume fills in listing or bundle prices by handler type and
 * opens the keyboard. A click restores the saved offer, parses and tracks the amount, validates it
 * in offerValid and then hands it to the handler, while the view model's HideDialog event closes
 * the dialog.
 */
package com.dravador.ui.fragments.inline.offer

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dravador.app.R
import com.dravador.core.EventObserver
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PoshBundle
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMEditTextClear
import com.dravador.ui.customviews.PMEditTextFloatingLabel
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.inline.checkout.DialogState
import com.dravador.ui.watchers.PricePrefixTextWatcher
import com.dravador.utils.BaseOfferFlowHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.OfferFlowHandler
import com.dravador.utils.PoshbundleOfferFlowHandler
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getSymbol
import com.dravador.design.helpers.visible
import java.math.BigDecimal

class InlineMakeAnOfferFragment : PMFragment() {
    /**
     * The handler's offer as read in onCreate; resetOfferData puts it back on the handler before
     * each attempt.
     */
    private lateinit var offer: PMOffer
    private lateinit var flowHandler: BaseOfferFlowHandler
    private lateinit var listingPriceLabel: PMTextView
    private lateinit var offerText: PMEditTextClear
    private lateinit var listingPriceValue: PMTextView
    private lateinit var listingItemTitle: PMTextView
    private lateinit var listingSizeInfo: PMTextView
    private lateinit var nextButton: PMButton
    /**
     * Symbol of the handler's total price in the home domain; the text watcher shows it as the
     * field prefix and onClick strips it before parsing, so both must use this same value.
     */
    private lateinit var currencySymbol: String
    private lateinit var featureManager: FeatureManager
    private lateinit var bundleItemsTitle: PMTextView
    private lateinit var buyNowLabel: PMTextView
    private lateinit var buyNowPrice: PMTextView

    private lateinit var bundlePriceDetails: View
    private lateinit var bundlePriceDetailsWithOutDiscount: View
    private lateinit var listingDetails: View
    private lateinit var inlineBundleItemsContainer: View
    private lateinit var inlineSellerDiscountContainer: View
    private lateinit var inlineBuyNowPriceContainer: View


    /**
     * Taken from the target fragment's ViewModel store, so the target fragment and this dialog
     * share one instance and its HideDialog event can close this dialog.
     */
    private lateinit var viewModel: InlineMakeOfferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureManager = FeatureManager.getGlobalFeatureManager()
        val flowData = getFragmentDataOfType(BaseOfferFlowHandler::class.java)
        // Without a BaseOfferFlowHandler in the fragment data, the fragment dismisses itself and
        // the lateinit fields above stay unset.
        if (flowData is BaseOfferFlowHandler) {
            flowHandler = flowData
            offer = flowHandler.dravadorOffer
            currencySymbol = flowHandler.totalPriceAmount.getSymbol(homeDomain)
            val factory = InlineMakeOfferViewModelFactory()
            // getPMTargetFragment() is cast to Fragment, so the fragment has to be opened with a
            // target fragment, or the cast throws.
            val provider = ViewModelProviders.of(getPMTargetFragment() as Fragment, factory)
            viewModel = provider.get(InlineMakeOfferViewModel::class.java)
        } else {
            dismiss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutId = R.layout.inline_make_an_offer
        return inflater.inflate(layoutId, container, false)
    }

    private fun resetOfferData() {
        //We have to keep a copy of original offer. If user failed any validation we need the old
        // data
        if (flowHandler != null)
            flowHandler.dravadorOffer = offer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        bundlePriceDetails = view.findViewById(R.id.bundle_price_with_discount)
        bundlePriceDetailsWithOutDiscount = view.findViewById(R.id.bundle_price_without_discount)
        listingDetails = view.findViewById(R.id.inline_listing_details)
        inlineBundleItemsContainer = view.findViewById(R.id.inline_bundle_item)
        inlineSellerDiscountContainer = view.findViewById(R.id.inline_seller_discount)
        inlineBuyNowPriceContainer = view.findViewById(R.id.inline_buy_now_price)

        listingPriceLabel = view.findViewById(R.id.listing_price_label)
        listingItemTitle = view.findViewById(R.id.listing_item_title)
        listingPriceValue = view.findViewById(R.id.listingPriceView)
        listingSizeInfo = view.findViewById(R.id.listing_size_info)
        nextButton = view.findViewById(R.id.next_offer_button)
        bundleItemsTitle = view.findViewById(R.id.bundle_items)
        buyNowLabel = view.findViewById(R.id.buy_now_price_label)
        buyNowPrice = view.findViewById(R.id.buy_now_price_value)
        // Next routes its clicks through onClick, which parses, validates and hands on the amount.
        nextButton.setOnClickListener { v -> onClick(v) }
        offerText = view.findViewById(R.id.inline_offerAmount)
        offerText.editText?.let { it.setTypeface(it.typeface, Typeface.BOLD) }
        val tvoffer = offerText as PMEditTextFloatingLabel
        // The watcher keeps the currency symbol as the prefix of the field text; textVal is empty,
        // so nothing else reacts to each change.
        offerText.addTextChangedListener(object : PricePrefixTextWatcher(tvoffer) {
            override val prefix: String
                get() = currencySymbol

            override fun textVal(value: String) {

            }

        })
        // Only HideDialog acts here, closing the dialog, and every other state is ignored;
        // observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.makeOfferDialogState.observe(viewLifecycleOwner, EventObserver {
            run {
                when (it) {
                    DialogState.HideDialog -> {
                        dialog?.dismiss()
                    }
                    else -> Unit
                }
            }
        })
    }

    fun onClick(v: View) {
        if (flowHandler != null) {
            // Resetting first makes every attempt start from the offer saved in onCreate, whatever
            // an earlier attempt did.
            resetOfferData()
            val strAmt = offerText.text.toString()
            // Example: with symbol "$", the text "$25.50" becomes "25.50" and parses to 25.50.
            val strAmountWithoutSymbol = strAmt.replace(currencySymbol, "")
            // An empty field, one holding only the symbol, or one that is no number gets the
            // invalid-price alert without any tracking.
            val amt = strAmountWithoutSymbol.toBigDecimalOrNull()
            if (amt != null) {
                // The amount takes the currency of the handler's total price, which matches the
                // symbol stripped above.
                val currency: PMCurrency = flowHandler.totalPriceAmount.currency
                val offeredAmount = Money(amt, currency)
                // The click is tracked for every amount that parses, before validation, so
                // rejected offers are tracked as well.
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "next"),
                        eventScreenInfo,
                        Event.merge(pmTargetFragment?.eventScreenProperties, eventScreenProperties) as MutableMap<Any?, Any?>?)
                if (!offerValid(offeredAmount)) {
                    // Error handled in the validation method no need to hand anything here
                } else {
                    v.clearFocus()
                    viewModel.onNextButtonClicked()
                    // POSHBOX handlers are cast to PoshbundleOfferFlowHandler and all others to
                    // OfferFlowHandler; in both cases the calling fragment is set before
                    // addProductToOffer receives the amount, and a handler whose type and class
                    // disagree fails the cast.
                    if (flowHandler.type == BaseOfferFlowHandler.TYPE.POSHBOX) {
                        (flowHandler as PoshbundleOfferFlowHandler).setCallingFragment(pmTargetFragment)
                        (flowHandler as PoshbundleOfferFlowHandler).addProductToOffer(offeredAmount)
                    } else {
                        (flowHandler as OfferFlowHandler).setCallingFragment(pmTargetFragment)
                        (flowHandler as OfferFlowHandler).addProductToOffer(offeredAmount)
                    }
                }
            } else {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price))
            }
        }
    }

    /**
     * Checks run in order: positive amount, then the maximum, then the minimum. Each failure shows
     * its own alert and returns false, so onClick does nothing more.
     */
    private fun offerValid(amount: Money): Boolean {
        val minPercentage = featureManager.getMinimumOfferPercentage(homeDomain?.name)
        val totalPrice = flowHandler.totalPrice
        // Example: a minimum percentage of 60 and a total price of 50 give 3000 / 100 = 30, so the
        // minimum offer is 30; ceil rounds any fractional result up.
        var minimumOffer = Math.ceil((minPercentage * totalPrice / 100).toDouble()).toInt()
        val listingFeature = featureManager.listingFeature
        // The minimum selling price goes through its string form into an Int, so it has to print
        // as a whole number.
        val priceMinimumPrice = listingFeature.minimumSellingPrice.toString().toInt()
        // Example: a total price of 50 gives a maximum of 49, so an offer of the full price is
        // refused.
        val priceMaximumPrice = Math.floor((totalPrice - 1).toDouble()).toInt()

        // Zero and negative amounts are refused before any limit is checked.
        if (amount.value <= BigDecimal.ZERO) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price))
            return false
        }

        try {
            // toInt drops the fraction, so 49.99 counts as 49 and passes a maximum of 49.
            val offerPrice = amount.value.toInt()
            if (offerPrice > priceMaximumPrice) {
                showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.max_offer_message), priceMaximumPrice))
                return false
            }

            // The percentage minimum is raised to the minimum selling price when it is at or below
            // it; e.g. a percentage minimum of 2 and a selling minimum of 3 give a minimum of 3.
            if (minimumOffer <= priceMinimumPrice) {
                minimumOffer = priceMinimumPrice
            }

            // Example: with a minimum of 30, an offer of 29 shows the minimum message with 30.
            if (offerPrice < minimumOffer) {
                showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.min_offer_message), minimumOffer))
                return false
            }
        } catch (e: NumberFormatException) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price))
            return false
        }

        return true
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The dialog shows no toolbar.
        toolbar.hide()
    }


    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the fragment stops, pairing with onResume, which opens it.
        hideKeyboard(offerText as PMEditTextFloatingLabel)
    }

    override fun onResume() {
        super.onResume()
        // Details are refilled on every resume: from the bundle for POSHBOX handlers and from the
        // single listing otherwise.
        if (flowHandler.type == BaseOfferFlowHandler.TYPE.POSHBOX) {
            updateBundleDetails()

        } else {
            updateListingDetails()
        }
        offerText.requestFocusOnEditText()
        // Showing the keyboard is posted to the field's queue, so it runs after the focus request.
        offerText.post { showKeyboard(offerText as PMEditTextFloatingLabel) }
        // The handler gets the target fragment as its caller on each resume as well as on each
        // accepted click.
        flowHandler.setCallingFragment(pmTargetFragment)
    }

    private fun updateBundleDetails() {
        // Requires the handler to hold a PoshBundle; the cast throws otherwise.
        val bundle = flowHandler.poshBundle as PoshBundle
        val noOfItems = flowHandler.noOfItems
        // Counts above 1 use the plural string, while 1 and 0 use the singular one.
        val bundleItemText: String = if (noOfItems > 1) {
            getString(R.string.inline_bundle_items_count).format(noOfItems)
        } else {
            getString(R.string.inline_bundle_item_count).format(noOfItems)
        }
        // With a seller discount, three rows show the original total, the discount as a negative
        // amount and the buy-now total, the last in bold black; without one, only the item count
        // and buy-now price appear in the simpler block.
        if (bundle.discountPercent > 0) {
            val totalOriginalDisplay = bundle.totalOriginalPriceAmount.getFormattedDisplay(homeDomain)
            setItemLabelAndValue(inlineBundleItemsContainer, bundleItemText, totalOriginalDisplay)
            val discountText = getString(R.string.seller_discount_plus_percent).format("${bundle.discountPercent}")
            val totalDiscounText = "-${bundle.totalSellerDiscountAmount.getFormattedDisplay(homeDomain)}"
            setItemLabelAndValue(inlineSellerDiscountContainer, discountText, totalDiscounText)
            var buyNowText = getString(R.string.inline_bundle_buynow_price)

            val buyNowValue = bundle.totalPriceAmount.getFormattedDisplay(homeDomain)
            setItemLabelAndValue(inlineBuyNowPriceContainer, buyNowText, buyNowValue)
            val textLabel = inlineBuyNowPriceContainer.findViewById<PMTextView>(R.id.label)
            val textValue = inlineBuyNowPriceContainer.findViewById<PMTextView>(R.id.value)
            textLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorBlack))
            textValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorBlack))
            textValue.setTypeface(null, Typeface.BOLD)
            textLabel.setTypeface(null, Typeface.BOLD)
            bundlePriceDetails.visible()
        } else {
            bundleItemsTitle.text = bundleItemText
            buyNowLabel.text = getString(R.string.inline_bundle_buynow_price)
            buyNowPrice.text = bundle.totalPriceAmount.getFormattedDisplay(homeDomain)
            bundlePriceDetailsWithOutDiscount.visible()
        }

    }

    /**
     * Each row container must hold PMTextViews with the ids label and value; updateBundleDetails
     * reads the same ids again to style the buy-now row.
     */
    private fun setItemLabelAndValue(view: View, label: String, value: String) {
        val textLabel = view.findViewById<PMTextView>(R.id.label)
        val textValue = view.findViewById<PMTextView>(R.id.value)
        textLabel.text = label
        textValue.text = value
    }

    /**
     * Fills the single-listing block from the handler: the title, the selected size through the
     * listing_with_size format, and the total price in the home domain's format.
     */
    private fun updateListingDetails() {

        listingItemTitle.text = flowHandler.displayTitle
        val listingSizeDetails = getString(R.string.listing_with_size).format(flowHandler.selectedSizeDisplay)
        listingSizeInfo.text = listingSizeDetails
        listingPriceValue.text = flowHandler.totalPriceAmount.getFormattedDisplay(homeDomain)
        listingDetails.visible()

    }

    override fun getTrackingScreenName(): String {
        return "make_an_offer"
    }


}

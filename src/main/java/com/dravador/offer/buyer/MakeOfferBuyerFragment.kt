/*
 * Runs the screen where a buyer picks or types an offer amount for a single listing or a bundle
 * and submits it. onCreate gets a BaseOfferFlowHandler, from fragment data on first creation or
 * from Gson JSON plus its saved class after recreation, and only then builds the view model; with
 * no handler it goes back instead. Taps, typed text, focus changes and the toolbar's Next button
 * go to the view model. Its flows fill the header, the quick-offer buttons, the hint and the field
 * text. Its one-off events launch the commerce checkout, show alerts, track clicks, scroll, or
 * return a result to the caller.
 */
package com.dravador.offer.buyer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.app.databinding.FragmentMakeOfferBuyerBinding
import com.dravador.app.databinding.SelectOfferButtonBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.design.helpers.focusAndShowKeyboard
import com.dravador.environment.Environment
import com.dravador.font.CustomTypefaceSpan
import com.dravador.font.Fonts
import com.dravador.notifications.ListingNotificationManager
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.PurchaseResult
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.BaseOfferFlowHandler
import com.dravador.utils.CustomLinkMovementMethod
import com.dravador.utils.asWholeNumber
import com.dravador.utils.blankToNull
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.updateText
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MakeOfferBuyerFragment : PMFragment() {

    /**
     * The binding is attached to the view inflated in onCreateView, so it is only usable between
     * view creation and view destruction.
     */
    private val binding: FragmentMakeOfferBuyerBinding by viewBinding(FragmentMakeOfferBuyerBinding::bind)

    private lateinit var trackingManager: EventTrackingManager

    private lateinit var environment: Environment

    private lateinit var fonts: Fonts

    private lateinit var gson: Gson

    /**
     * Left uninitialized when onCreate finds no handler, which is why tracking, onViewCreated,
     * onResume and onSaveInstanceState each check isInitialized before using it.
     */
    private lateinit var flowHandler: BaseOfferFlowHandler
    /**
     * Assigned only after a handler exists, so it is also unset whenever flowHandler is.
     */
    private lateinit var viewModel: MakeOfferBuyerViewModel

    /** The offer's checkout runs in the commerce flow; a finished one comes back as a purchase. */
    private val offerResult = registerForActivityResult(CommerceResultContract()) { result ->
        viewModel.onOfferResult(result as? PurchaseResult)
    }


    override fun getTrackingScreenName(): String {
        return "make_an_offer"
    }

    /**
     * Seller, buyer and listing ids are added only when non-empty, and the price only when
     * present. If the handler was never set, an empty property set is returned.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        val properties = EventProperties<String, Any>()
        if (!::flowHandler.isInitialized) return properties
        flowHandler.sellerId.takeUnless { it.isNullOrEmpty() }?.let { properties.put("lister_id", it) }
        flowHandler.buyerId.takeUnless { it.isNullOrEmpty() }?.let { properties.put("buyer_id", it) }
        val listingDetails = flowHandler.listingDetails
        listingDetails.idAsString.takeUnless { it.isNullOrEmpty() }?.let { properties.put("listing_id", it) }
        listingDetails.priceMoney?.let { properties.put("listing_price", it.getFormattedDisplay(homeDomain)) }
        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = fragmentComponent.eventTrackingManager
        environment = fragmentComponent.environment
        fonts = fragmentComponent.fonts
        gson = fragmentComponent.gson

        // On first creation the handler comes from the fragment data. On recreation it is rebuilt
        // from the JSON and class stored by onSaveInstanceState.
        val handler = if (savedInstanceState == null) {
            when (val obj = getFragmentDataOfType(BaseOfferFlowHandler::class.java)) {
                is BaseOfferFlowHandler -> obj
                else -> null
            }
        } else {
            // The concrete class is saved next to the JSON so Gson can rebuild the right handler
            // subclass rather than the base type; a missing entry throws.
            val objClass = (savedInstanceState.getSerializable("CLASS_NAME")
                ?: throw IllegalArgumentException("Serializable for \"CLASS_NAME\" not found.")) as Class<*>
            val orderRequestObjectJson = savedInstanceState.getString("FLOW_HANDLER_OBJECT")
            // Gson returns null for a null JSON string, and any object that is not a
            // BaseOfferFlowHandler becomes null, which leads to the back-navigation below.
            val obj = gson.fromJson(orderRequestObjectJson, objClass)
            when (obj) {
                is BaseOfferFlowHandler -> obj
                else -> null
            }
        }

        // With no handler the page asks the activity to go back and returns before the view model
        // is created.
        if (handler != null) {
            flowHandler = handler
        } else {
            (activity as PMActivity).onBackPressed()
            return
        }

        checkNotNull(handler)

        // The view model is scoped to this fragment through the factory, so it outlives
        // configuration changes while the handler is restored from saved state.
        val factory = MakeOfferBuyerViewModel.Factory(this)
        viewModel = ViewModelProvider(this, factory).get(MakeOfferBuyerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_make_offer_buyer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a handler onCreate asked to go back; the page stays empty until it is popped.
        if (!::flowHandler.isInitialized) return
        // The movement method is needed for the link spans in the warning text to react to taps.
        binding.buyerOfferWarning.movementMethod = CustomLinkMovementMethod.getInstance()

        // The URL fills the link in the warning string, and tapping it opens the page in
        // MappPageFragment inside the app rather than an external browser.
        binding.buyerOfferWarning.setLinkString(R.string.buyer_side_offer_details_warning, listOf("${environment.baseUrls.web}/mapp/offers_help")) { _, url ->
            (requireActivity() as PMActivity).launchFragment(bundleOf("URL" to url), MappPageFragment::class.java, null)
        }

        // Before a quick offer is selected, focus leaves the custom field and the keyboard closes.
        // The focus listener below only reacts to gaining focus, so this does not report a
        // custom-amount selection.
        binding.offerButtonStart.root.setOnClickListener { _ ->
            binding.customOfferAmount.apply {
                clearFocus()
                closeKeyboard()
            }
            viewModel.selectStart()
        }


        binding.offerButtonMiddle.root.setOnClickListener { _ ->
            binding.customOfferAmount.apply {
                clearFocus()
                closeKeyboard()
            }
            viewModel.selectMiddle()
        }

        binding.offerButtonEnd.root.setOnClickListener { _ ->
            binding.customOfferAmount.apply {
                clearFocus()
                closeKeyboard()
            }

            viewModel.selectEnd()
        }

        binding.customOfferAmount.apply {
            // The currency symbol is shown as a fixed prefix, so the field text holds only the
            // amount.
            prefixText = viewModel.currency.symbol
            requireEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit, including a cleared field, is reported to the view model. A null
                // Editable arrives as null; otherwise the text goes through blankToNull first.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onCustomOfferTextChange(s?.blankToNull())

                }
            })


            // Gaining focus tells the view model the custom amount is the active choice; losing
            // focus reports nothing.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.onCustomOfferAmountSelection()
            }
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed even if
        // the fragment lives on.
        viewModel.offerHeaderInfo.onEach { offerInfo ->
            populateHeader(offerInfo)
        }.observeOnStartIn(viewLifecycleOwner)

        // Without quick offers the button group is hidden, and the custom field takes focus with
        // the keyboard open, leaving typing as the only way to enter an offer.
        viewModel.quickOffers.onEach { offers ->
            if (offers != null) {
                binding.quickSelectOfferGroup.visibility = View.VISIBLE

                populateQuickOfferButton(binding.offerButtonStart, offers.start)
                populateQuickOfferButton(binding.offerButtonMiddle, offers.middle)
                populateQuickOfferButton(binding.offerButtonEnd, offers.end)

            } else {
                binding.quickSelectOfferGroup.visibility = View.GONE
                binding.customOfferAmount.requireEditText().focusAndShowKeyboard()
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.customOfferHint.onEach {
            binding.customOfferAmount.hint = getString(it)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.customOffer.updateText(binding.customOfferAmount).observeOnStartIn(viewLifecycleOwner)
        // One-off events are handled here. An Offer event starts the checkout, whose outcome
        // returns through offerResult to the view model.
        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is BuyerOfferUiEvent.Offer -> offerResult.launch(uiEvent.mode)
                is BuyerOfferUiEvent.OfferSuccessResult -> {
                    // Pages that show the listing refresh it, and the listing page gets the
                    // choice made on the success page.
                    ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(uiEvent.listingId)
                    // The listing-edited message goes out first, then RESULT_OK with
                    // "success_action" returns the success page's choice to the caller.
                    passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("success_action", uiEvent.action))
                }
                is BuyerOfferUiEvent.AlertDialog -> {
                    showAlertMessage(getString(uiEvent.title), getString(uiEvent.message))
                }
                is BuyerOfferUiEvent.TrackClick -> {
                    // When the event has a percent, it is merged into the screen properties as
                    // "percentage"; otherwise the screen properties are sent unchanged.
                    trackingManager.track(
                        "click",
                        Event.getActionObject("button", uiEvent.name),
                        eventScreenInfo,
                        if (uiEvent.percent != null)
                            eventScreenProperties.mergeWith(EventProperties<String, Any>().apply { put("percentage", uiEvent.percent.toString()) })
                        else eventScreenProperties
                    )
                }
                is BuyerOfferUiEvent.ScrollToShowWarning -> {
                    // Scrolls vertically so the warning's bottom edge comes into view.
                    binding.offerScroll.smoothScrollTo(0, binding.buyerOfferWarning.bottom)
                }
            }

        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers this fragment with the handler on each resume, since the handler may have
        // served another screen in between.
        if (::flowHandler.isInitialized) flowHandler.setCallingFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!::flowHandler.isInitialized) return
        // JSON and class are saved together because onCreate needs both to restore the handler.
        outState.putString("FLOW_HANDLER_OBJECT", gson.toJson(flowHandler))
        outState.putSerializable("CLASS_NAME", flowHandler::class.java)
    }

    /**
     * Handles the older result path for request code 126. A result of -1 (Activity.RESULT_OK)
     * forwards the data, or an empty Intent, to the caller. A result of 0
     * (Activity.RESULT_CANCELED) re-registers this fragment with the handler, and any other code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            126 -> when (resultCode) {
                -1 -> passBackResultsV2(resultCode, data ?: Intent())
                0 -> flowHandler.setCallingFragment(this)
            }
        }
    }

    /**
     * Chooses between three header layouts: a bundle with a seller discount, a bundle without one,
     * or a single listing.
     */
    private fun populateHeader(offerInfo: OfferHeaderInfo) {
        // A non-null bundleInfo means a bundle, so the single-listing image is hidden and the
        // bundle image is shown.
        offerInfo.bundleInfo?.let { bundleDetails ->
            binding.listingImage.visibility = View.GONE
            binding.bundleImage.orderImage.loadImage(offerInfo.pictureUrl)

            with(binding.bundleImage.orderItemCount) {
                // The item count is shown only when it is non-blank, but the text is set in both
                // cases.
                if (!bundleDetails.noOfItems.isNullOrBlank()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                text = bundleDetails.noOfItems
            }

            // buyer is offering on an order with either discount or no discount
            bundleDetails.sellerDiscount?.let {
                with(binding) {
                    bundleInfoGroup.visibility = View.VISIBLE
                    binding.offerInfo.visibility = View.GONE
                    sellerDiscountHeader.text = this@MakeOfferBuyerFragment.getString(bundleDetails.sellerDiscountPercentage)
                    sellerDiscountPrice.text = bundleDetails.sellerDiscount
                    bundlePrice.text = bundleDetails.bundlePrice
                    buyNowPrice.text = bundleDetails.buyNow
                }
            } ?: run {
                binding.offerInfo.visibility = View.VISIBLE
                binding.bundleInfoGroup.visibility = View.GONE

                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.buy_now))
                builder.append(": ")
                val color = ContextCompat.getColor(requireContext(), R.color.black500)
                val colorSpan = ForegroundColorSpan(color)
                // The spans start after the label. For example, if the label plus ": " is 9
                // characters and the price is 4, both spans cover indices 9 to 13.
                val start = builder.length
                // TypefaceSpan accepts a Typeface only from API 28 (P), so older versions fall
                // back to CustomTypefaceSpan.
                val boldSpan =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(fonts.quasimoda.semiBold)
                    else CustomTypefaceSpan(fonts.quasimoda.semiBold)
                builder.append(offerInfo.price)
                val end = builder.length
                // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the style
                // and text at its end would not; the builder is then copied into an immutable
                // SpannedString.
                builder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val spannedString = SpannedString(builder)

                binding.currentPrice.setText(spannedString, TextView.BufferType.SPANNABLE)
            }
        } ?: run {
            // A single listing hides both bundle views and shows its own image with a
            // listing-price line styled like the bundle case.
            binding.bundleInfoGroup.visibility = View.GONE
            binding.bundleImage.root.visibility = View.GONE
            binding.listingImage.visibility = View.VISIBLE
            binding.listingImage.loadImage(offerInfo.pictureUrl)
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.listing_price))
            builder.append(": ")
            val color = ContextCompat.getColor(requireContext(), R.color.black500)
            val colorSpan = ForegroundColorSpan(color)
            val start = builder.length
            val boldSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(fonts.quasimoda.semiBold)
                else CustomTypefaceSpan(fonts.quasimoda.semiBold)
            builder.append(offerInfo.price)
            val end = builder.length
            builder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spannedString = SpannedString(builder)

            binding.currentPrice.setText(spannedString, TextView.BufferType.SPANNABLE)
        }

        // Size is optional; without it the row is hidden.
        val sizeAndColor = offerInfo.size?.let { size ->
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.size))
            builder.append(": ")
            val color = ContextCompat.getColor(requireContext(), R.color.black500)
            val colorSpan = ForegroundColorSpan(color)
            val start = builder.length
            val boldSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(fonts.quasimoda.semiBold)
                else CustomTypefaceSpan(fonts.quasimoda.semiBold)
            builder.append(size)
            val end = builder.length
            builder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            SpannedString(builder)
        }

        if (sizeAndColor != null) {
            binding.size.visibility = View.VISIBLE
            binding.size.setText(sizeAndColor, TextView.BufferType.SPANNABLE)
        } else {


            binding.size.visibility = View.GONE
        }
        binding.offerTitle.text = getString(offerInfo.title)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.setTitle(getString(R.string.make_an_offer))
        // The toolbar's Next button is the only submit action, and it hands off to the view model.
        toolbar?.setNextActionButton(getString(R.string.next)) {
            viewModel.onSubmitClick()
        }

    }

    /**
     * The selected state drives the button's highlighted look, the percent fills the "percent off"
     * format, and the amount is shown as a whole number in the home domain's format.
     */
    private fun populateQuickOfferButton(
        buttonBinding: SelectOfferButtonBinding, offer: QuickOffer
    ) {
        with(buttonBinding) {
            root.isSelected = offer.isSelected
            offerPercentage.text = getString(R.string.percent_off_format, offer.percent)
            offerPrice.text = offer.offerAmount.asWholeNumber(viewModel.homeDomain)
        }
    }

}

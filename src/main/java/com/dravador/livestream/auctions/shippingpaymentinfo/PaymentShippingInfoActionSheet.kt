/*
 * Shows a live show auction buyer's shipping address and payment summary as an action sheet, and
 * sends a result back to the fragment that opened it. onCreate reads PageInfo from the "page_info"
 * argument. onViewCreated then routes row taps to the view model, draws each uiData emission, and
 * turns a PassBackResult event into an OK result. The sheet also watches the show state shared
 * with the target fragment and returns a cancel result once the show ends. The tracking overrides
 * report an action sheet tagged with the show id.
 */
package com.dravador.livestream.auctions.shippingpaymentinfo

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetAuctionPaymentShippingInfoBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfo
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.promobanner.bind
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LiveShowStateSharedViewModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class PaymentShippingInfoActionSheet : PMFragment() {

    /**
     * Read from the fragment arguments in onCreate; here only showId and fromScreen are used, both
     * for tracking.
     */
    @Parcelize
    data class PageInfo(
        val paymentShippingInfo: PaymentShippingInfo,
        val promoBanner: PromoBanner?,
        val showId: String,
        val fromScreen: String,
        val isAddressEditable: Boolean,
        val isPaymentEditable: Boolean
    ) : Parcelable

    /**
     * Assigned in onCreate, so the tracking methods below throw
     * UninitializedPropertyAccessException if called before onCreate runs.
     */
    private lateinit var pageInfo: PageInfo

    private val binding by viewBinding(ActionSheetAuctionPaymentShippingInfoBinding::bind)

    private val screenName = "shipping_payment_info"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.action_sheet_auction_payment_shipping_info, container, false)
    }

    /**
     * Created lazily on first access, which happens in onViewCreated when the click listeners and
     * flows are set up.
     */
    private val viewModel: PaymentShippingInfoViewModel by viewModels {
        PaymentShippingInfoViewModel.FACTORY(this)
    }

    // Shares the live show state owned by the target fragment.
    private val liveShowStateSharedViewModel: LiveShowStateSharedViewModel by viewModels(
        ownerProducer = {
            pmTargetFragment!!
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps only notify the view model; any navigation or result comes back through uiData or
        // uiEvents.
        binding.shippingAddressContainer.setOnClickListener {
            viewModel.shippingAddressClicked()
        }
        binding.paymentsContainer.setOnClickListener {
            viewModel.paymentsClicked()
        }
            // Each emission sets visibility for both the shipping and payment sections. Switching
            // between present and missing info therefore leaves no stale views. Collection runs
            // only while the view lifecycle is started.
            viewModel.uiData.onEach { data ->
                binding.run {
                    if (data.isShippingInfoAvailable) {
                        shippingAddressInstruction.isGone = true
                        shippingName.text = data.shippingName
                        // A null address resolves to empty text rather than failing.
                        shippingAddress.text = data.shippingAddress?.let { shippingAddress.context.getString(it) }.orEmpty()
                        shippingName.isVisible = true
                        shippingAddress.isVisible = true
                    } else {
                        shippingName.isGone = true
                        shippingAddress.isGone = true
                        shippingAddressInstruction.isVisible = true
                    }
                    // A null payment summary hides the icon and info line and shows the
                    // instruction text instead.
                    data.paymentSummary?.let { payment ->
                        paymentInfoInstruction.isGone = true
                        paymentIcon.isVisible = true
                        // The fallback image is set before the URL load starts.
                        paymentIcon.setDefaultImage(payment.defaultRes)
                        paymentIcon.loadImage(payment.imageUrl)
                        paymentInfo.text = payment.infoLine1?.let {paymentInfo.context.getString(it)}.orEmpty()
                        paymentInfo.isVisible = true
                    } ?: run {
                        paymentIcon.isGone = true
                        paymentInfo.isGone = true
                        paymentInfoInstruction.isVisible = true
                    }
                    // Arrow visibility follows its own flags, separate from whether the address or
                    // payment data exists.
                    shippingAddressArrow.isVisible = data.showAddressArrow
                    paymentArrow.isVisible = data.showPaymentArrow
                    promoBanner.root.isVisible = data.promoBanner != null
                    data.promoBanner?.let { promoBanner.bind(it) }
                }
            }.observeOnStartIn(viewLifecycleOwner)
        // Events are collected with observeUiEventIn. Anything other than PassBackResult is passed
        // to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is PaymentShippingUiEvent.PassBackResult -> {
                    // The receiver must read the result under the same "PAYMENT_SHIPPING_RESULT"
                    // key.
                    val outIntent = Intent().apply {
                            putExtra(
                                "PAYMENT_SHIPPING_RESULT",
                                event.paymentShippingResult
                            )
                        }
                    passBackResultsV2(RESULT_OK, outIntent)
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
        // Close the sheet once the live show has ended.
        liveShowStateSharedViewModel.isShowEnded()
            .filterNotNull()
            .onEach { shouldDismiss ->
                if (shouldDismiss) {
                    // Null states are filtered out and false is ignored, so only a true value
                    // closes the sheet, with an empty cancel intent.
                    passBackResultsV2(RESULT_CANCELED, Intent())
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String? {
        return screenName
    }

    override fun getTrackingProperties(): EventProperties<String, Any>? {
        // Only show_id is added, taken from pageInfo.
        val eventProperties = eventPropertiesOf()
        eventProperties["show_id"] = pageInfo.showId
        return eventProperties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is not kept across recreation.
        if (savedInstanceState != null) {
            dismiss()
        }
        // Arguments are still parsed after dismiss, so pageInfo is set even on a recreated sheet
        // that is closing.
        val args = requireArguments()
        // API 33 and above use the type-safe overload; older versions fall back to the deprecated
        // untyped call.
        val parcelable: PageInfo? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("page_info", PageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("page_info")
        }
        // A missing "page_info" argument fails fast with an IllegalArgumentException carrying this
        // message.
        pageInfo = requireNotNull(parcelable) { "Parcelable for \"page_info\" not found." }

    }

    override fun trackScreenViewEvent() {
        // The view event's screen object is built from pageInfo.fromScreen.
        val screenObject = Event.getScreenObject("screen", pageInfo.fromScreen)
        eventTrackingManager.track("view", eventScreenInfo, screenObject, eventScreenProperties)
    }

    override fun getTrackingType(): String? {
        return "action_sheet"
    }
}

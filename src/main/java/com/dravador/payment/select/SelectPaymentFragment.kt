/*
 * Shows the payment methods for a checkout, lets the user pick one, and sends them to the Razorpay
 * payment screen or the bank picker. onCreate gets the CheckoutFlowHandler from fragment data, or
 * failing that from the string that onSaveInstanceState stored, picks the order id, amount and
 * origin, and builds the view model. onViewCreated routes adapter and button callbacks into the
 * view model, draws each UiModel it publishes and handles its one-off UiEvents. onActivityResult
 * passes results from the screens launched with request codes 221 and 223 back to the view model
 * or up to the caller.
 */
package com.dravador.payment.select

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.PaymentMethodsSelectionFragmentBinding
import com.dravador.core.string.getString
import com.dravador.core.util.submitListSafe
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMOffer
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.razorpay.payment.RazorPayPaymentFragment
import com.dravador.payment.select.netbanking.SelectBankFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.StringUtils
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectPaymentFragment : PMFragment() {

    /**
     * Read only from onViewCreated onward, after onCreateView has inflated the layout this binding
     * wraps.
     */
    val binding by viewBinding(PaymentMethodsSelectionFragmentBinding::bind)
    /**
     * All three lateinit fields are set in onCreate; getTrackingProperties and onSaveInstanceState
     * also read flowHandler, so they depend on onCreate having run first.
     */
    private lateinit var viewModel: SelectPaymentViewModel
    private lateinit var flowHandler: CheckoutFlowHandler
    private lateinit var eventTrackingManager: EventTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTrackingManager = fragmentComponent.eventTrackingManager
        // If no handler came as fragment data, savedInstanceState and its "FLOW_HANDLER_OBJECT"
        // string must both exist, or requireNotNull throws IllegalArgumentException; the final
        // hard cast throws ClassCastException if the rebuilt object is another type.
        flowHandler = getFragmentDataOfType(CheckoutFlowHandler::class.java) as? CheckoutFlowHandler
            ?: StringUtils.getObject(
                requireNotNull(requireNotNull(savedInstanceState).getString("FLOW_HANDLER_OBJECT")) {
                    "String for \"FLOW_HANDLER_OBJECT\" not found."
                }
            ) as CheckoutFlowHandler
        val orderId: String
        val amount: Money
        // Each branch below assigns all three values exactly once.
        var eventOrigin: String
        // The check is on dravadorOrder, but for an offer the order id and net balance are read
        // from dravadorOffer. The origin string tells the view model which checkout started the
        // flow.
        if (flowHandler.dravadorOrder is PMOffer) {
            orderId = flowHandler.dravadorOffer.orderId
            amount = flowHandler.dravadorOffer.netBalanceAmount
            eventOrigin = "offer_checkout"
        } else {
            orderId = flowHandler.dravadorOrder.orderId
            amount = flowHandler.dravadorOrder.netBalanceAmount
            eventOrigin = "order_checkout"
        }
        // The factory runs only when this fragment has no SelectPaymentViewModel yet, so after
        // recreation the existing view model keeps the values it was built with; a null homeDomain
        // throws here.
        viewModel = ViewModelProvider(this, SelectPaymentViewModelFactory(
            fragmentComponent,
            orderId,
            flowHandler.flowEntityType,
            eventOrigin,
            amount,
            requireNotNull(homeDomain),
        ))[SelectPaymentViewModel::class.java]
    }

    override fun getTrackingScreenName(): String {
        // Screen name that tracking calls use to identify this screen.
        return "payment"
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // This always reports dravadorOrder's id, even in offer checkout.
        return eventPropertiesOf("order_id" to flowHandler.dravadorOrder.orderId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container here, because the fragment's view is attached by the
        // fragment system.
        return inflater.inflate(
            R.layout.payment_methods_selection_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only notifies the view model; any navigation or errors come back through
        // uiEvents below.
        binding.payNowBtn.setOnClickListener {
            viewModel.payNowClicked()
        }
        // The adapter's callbacks are view model methods, and it gets the view lifecycle scope so
        // any work it starts ends with the view.
        val adapter = SelectPaymentAdapter(
            viewModel::onSelectableItemClicked,
            viewModel::onBankClicked,
            viewModel::onMoreBanksClicked,
            viewModel::onTextUpdated
            , viewLifecycleOwner.lifecycleScope
        )
        binding.paymentMethodsRv.adapter = adapter
        // Kept in a local so the scroll listener can call getVisibleRange on it without a cast.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethodsRv.layoutManager = layoutManager
        binding.paymentMethodsRv.addItemDecoration(
            SimpleDividerItemDecoration(requireContext())
        )
        binding.paymentMethodsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hide the keyboard once the item being edited has scrolled out of view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: visible items 3..9 and editable item 12 hide the keyboard;
                    // NO_POSITION (-1) means no editable item and is dropped by takeIf. With no
                    // visible items both ends are NO_POSITION, so any real position falls outside
                    // -1..-1.
                    val visibleRange = layoutManager.getVisibleRange()
                    viewModel.getEditableSelectedItemPosition().takeIf {
                        it != RecyclerView.NO_POSITION
                    }?.let { editablePosition ->
                        if (editablePosition !in visibleRange) {
                            hideKeyboard(true)
                        }
                    }
                }
            }
        })
        // Observed with the view lifecycle, so updates stop when the view is destroyed; UiModel
        // cases other than Data change nothing.
        viewModel.selectPaymentUiModel.observe(viewLifecycleOwner) { uiModel ->
            when (uiModel) {
                is SelectPaymentViewModel.UiModel.Data -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The list is submitted inside a coroutine, and the trailing lambda
                        // scrolls only when the model carries a scrollPosition.
                        adapter.submitListSafe(
                            uiModel.list
                        ) {
                            if (uiModel.scrollPosition != null) {
                                binding.paymentMethodsRv.layoutManager?.scrollToPosition(uiModel.scrollPosition)
                            }
                        }
                    }
                    // With an error, the title is hidden when it has no text, while the message
                    // row stays shown and becomes empty text when its message is null.
                    uiModel.paymentError.let { errorDescription ->
                        if (errorDescription != null) {
                            binding.errorLayout.visibility = View.VISIBLE
                            binding.errorTitle.apply {
                                text = errorDescription.errorTitle?.let { context.getString(it) } ?: ""
                                visibility = if (errorDescription.errorTitle != null) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            binding.errorMessage.apply {
                                text = errorDescription.errorMessage?.let { context.getString(it) } ?: ""
                            }
                        } else {
                            binding.errorLayout.visibility = View.GONE
                        }
                    }
                    // The pay button is made visible only once the first Data model arrives, and
                    // its label comes from that model.
                    binding.payNowBtn.visibility = View.VISIBLE
                    binding.payNowBtn.text = requireContext().getString(uiModel.payNowButtonText)
                }
            }
        }
        // One-off events are collected for the view lifecycle; cases not matched here fall through
        // to handleDefaults.
        viewModel.uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is SelectPaymentViewModel.SelectPaymentUiEvent.HideKeyboard -> {
                        hideKeyboard(true)
                    }

                    is SelectPaymentViewModel.SelectPaymentUiEvent.ExitErrorWithAlert -> {
                        showAlertMessage(
                            getString(R.string.error),
                            requireContext().getString(uiEvent.errorMessage),
                            false
                        ) {
                            // Closing the alert removes this fragment, ending the payment flow.
                            parentActivity.finishFragment(this@SelectPaymentFragment)
                        }
                    }

                    is SelectPaymentViewModel.SelectPaymentUiEvent.FieldErrors -> {
                        val context = requireContext()
                        // Each error gets its own trailing newline, so errors "A" and "B" show as
                        // "A\nB\n".
                        showAlertMessage(
                            null,
                            uiEvent.errors.joinToString("") {
                                context.getString(it) + "\n"
                            }
                        )
                    }

                    is SelectPaymentViewModel.SelectPaymentUiEvent.LaunchRazorPayPage -> {
                        // Request code 221 is matched in onActivityResult, and the flow handler
                        // goes along to the payment screen.
                        parentActivity.launchFragmentForResult(
                            data = bundleOf("payment_info" to uiEvent.razorPayPaymentInfo),
                            nextFragClass = RazorPayPaymentFragment::class.java,
                            flowDataObject = flowHandler,
                            parent = this@SelectPaymentFragment,
                            requestCode = 221
                        )
                        // Tracking here is optional and passes screen info and properties as they
                        // are, while the two track calls below wrap them in requireNotNull and
                        // throw when either is null.
                        uiEvent.trackingData?.let { trackingData ->
                            eventTrackingManager.track(
                                trackingData,
                                eventScreenInfo,
                                eventScreenProperties
                            )
                        }
                    }

                    is SelectPaymentViewModel.SelectPaymentUiEvent.LaunchSelectBankScreen -> {
                        // Request code 223 is matched in onActivityResult; the bank screen gets
                        // neither data nor the flow handler.
                        parentActivity.launchFragmentForResult(
                            data = null,
                            nextFragClass = SelectBankFragment::class.java,
                            flowDataObject = null,
                            parent = this@SelectPaymentFragment,
                            requestCode = 223
                        )
                        eventTrackingManager.track(
                            uiEvent.trackingData,
                            requireNotNull(eventScreenInfo),
                            requireNotNull(eventScreenProperties)
                        )
                    }

                    is SelectPaymentViewModel.SelectPaymentUiEvent.TrackInlineError -> {
                        eventTrackingManager.track(
                            uiEvent.trackingData,
                            requireNotNull(eventScreenInfo),
                            requireNotNull(eventScreenProperties)
                        )
                    }
                    else -> {
                        handleDefaults(uiEvent)
                    }
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty jsonString saves nothing, and onCreate can then restore only from fragment
        // data.
        if (flowHandler.jsonString.isNotEmpty())
            outState.putString("FLOW_HANDLER_OBJECT", flowHandler.jsonString)
    }

    override fun onPause() {
        super.onPause()
        // Runs whenever the fragment pauses, so the keyboard does not stay open over the next
        // screen.
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results from the Razorpay screen: success goes up to the caller, cancellation goes
            // to the view model, and other result codes are ignored.
            221 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A successful payment must carry result data, or requireNotNull throws.
                        val intent = requireNotNull(data)
                        passBackResultsV2(RESULT_OK, intent)
                    }
                    RESULT_CANCELED -> {
                        // Either extra can be null when data is null or lacks the key; the view
                        // model gets both as they are.
                        val errorMessage = data?.getStringExtra("user_error_message")
                        val errorId = data?.getStringExtra("razorpay_error")
                        viewModel.onPaymentError(errorMessage, errorId)
                    }
                }
            }

            // Results from the bank picker: only RESULT_OK is handled, so a cancelled pick keeps
            // the earlier selection.
            223 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Both the intent and its "selected_bank" parcelable are required, and a
                        // missing one throws.
                        val selectedNetBankingDatum = requireNotNull(
                            requireNotNull(data).getParcelableExtra<NetBankingDatum>("selected_bank")
                        ) {
                            "Parcelable for \"selected_bank\" not found."
                        }
                        viewModel.onBankSelected(selectedNetBankingDatum)
                    }
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Sets the toolbar title after the base class has set up the toolbar.
        setTitle(R.string.select_payment)
    }

    /**
     * Both ends are inclusive, so first 2 and last 7 give 2..7.
     */
    private fun LinearLayoutManager.getVisibleRange(): IntRange {
        val firstVisiblePosition: Int = findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = findLastVisibleItemPosition()
        return firstVisiblePosition .. lastVisiblePosition
    }
}

/*
 * Shows the user's saved payment methods in a list whose footer offers the payment types that can
 * still be added. In manage mode it opens edit screens; in selection mode it returns the tapped
 * method to the caller. Affirm promotion text is shown when a promotional amount is passed in.
 * onCreate reads the arguments, builds the view model and the adapter, and restores any pending
 * add flow. onViewCreated observes two LiveData streams, and onResume triggers a full reload whose
 * AllPaymentData result is rendered by handlePaymentsData. Adapter clicks reach the four on*Click
 * callbacks, which either open child screens, return a result or call viewModel.addPayment, whose
 * outcome comes back through userPaymentLiveData.
 */
package com.dravador.payment.management.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.core.string.getString
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.NativePaymentMethods
import com.dravador.models.address.DravadorAddress
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.AffirmUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Fragment for managing payment methods when carting. This fragment will allow users to
 * view their payment methods, choose a payment method  or add a new one.
 */
class PaymentManagementFragment : PMFragment() {


    /**
     * Created in onCreate and configured in setupView from onViewCreated, so onCreate must run
     * first. Its four callbacks drive every user action in this screen.
     */
    private lateinit var adapter: PaymentMethodsAdapter

    /**
     * Latest list that had at least one saved or supported method; the affirmData observer reads
     * it to rebuild the footer when Affirm text arrives later.
     */
    private var paymentMethodsData: PaymentMethodsContainer? = null
    /**
     * Null until affirmData delivers text; every footer built afterwards includes it.
     */
    private var affirmText: CharSequence? = null
    /**
     * Parsed from the PROMOTIONAL_AMOUNT argument. When it is null, no promotion is fetched and
     * the footer carries no amount.
     */
    private var promotionalAmount: BigDecimal? = null
    /**
     * Stays MANAGE unless the arguments carry a Mode. It picks the toolbar title, the adapter's
     * selection flag and what a card tap does.
     */
    private var currentMode: Mode = Mode.MANAGE
    /**
     * Method chosen by the caller; it is handed to the adapter on each list refresh.
     */
    private var selectedPaymentMethod: PaymentMethod? = null


    /**
     * Assigned in setupView; stays null before the view exists, hence the safe calls.
     */
    private var cardsListView: PMRecyclerView? = null
    private var emptyContent: View? = null
    /**
     * Passed unchanged, possibly null, to every getAllPaymentData call, together with
     * flowEntityType.
     */
    private var flowEntityId: String? =null
    private var flowEntityType: String? =null

    /**
     * Forwarded to the credit-card screen under the IS_SAME_DOMAIN key.
     */
    private var isSameDomain = false
    private lateinit var viewModel: PaymentManagementViewModel
    /**
     * Holds the supported-method list. The addPayment calls wrap it in requireNotNull, so they
     * throw if no list has loaded or been restored yet.
     */
    private var paymentMethodsMeta: PaymentMethodsContainer.Meta? = null
    /**
     * Method currently being added. It is saved in onSaveInstanceState so onCreate can rebuild its
     * payment provider after recreation.
     */
    private var currentPaymentMethod: PaymentMethod? = null
    /**
     * Used as an argument when building the new credit-card PaymentMethod; may be null.
     */
    private var shippingAddress: DravadorAddress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //parse the saved/sent data
        val sentData = requireArguments()

        // The value is the Mode enum stored with putSerializable; it is cast only when present.
        val managementMode = sentData.getSerializable(PAYMENT_MANAGE_MODE)
        val promotionalAmount = sentData.getString(PROMOTIONAL_AMOUNT)
        // For example, "49.99" becomes BigDecimal 49.99. A malformed string makes the BigDecimal
        // constructor throw NumberFormatException.
        this.promotionalAmount =
            promotionalAmount?.let {
                BigDecimal(it)
            }

        if (managementMode != null) {
            currentMode = managementMode as Mode
        }

        selectedPaymentMethod = sentData.getParcelable(SELECTED_PAYMENT_METHOD)
        flowEntityId = sentData.getString(FLOW_ENTITY_ID)
        flowEntityType = sentData.getString(FLOW_ENTITY_TYPE)
        val viewModelFactory = PaymentManagementViewModelFactory(
            parentActivity,
            fragmentComponent
        )
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PaymentManagementViewModel::class.java
        )
        // After recreation, the saved in-progress method and supported list are restored. When
        // both exist, the payment provider is recreated in lifecycleScope, which cancels that work
        // if the fragment is destroyed.
        if (savedInstanceState != null) {
            currentPaymentMethod = savedInstanceState.getParcelable(CURRENT_PAYMENT_METHOD)
            paymentMethodsMeta = savedInstanceState.getParcelable(SUPPORTED_PAYMENT_METHODS)
            val paymentMethod = currentPaymentMethod
            if (paymentMethod != null && paymentMethodsMeta != null) {
                lifecycleScope.launch {
                    viewModel.createPaymentProvider(
                        paymentMethod,
                        requireNotNull(paymentMethodsMeta?.supportedPaymentMethods)
                    )
                }
            }
        }

        // Footer and content rows use layout ids as their view types; header and empty rows both
        // report 0.
        val adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            override fun getHeaderViewType(headerPosition: Int) = 0
            override fun getFooterViewType(footerPosition: Int) =
                R.layout.payment_methods_footer_layout
            override fun getContentViewType(contentPosition: Int) = R.layout.payment_method_item
            override fun getEmptyViewType(position: Int) = 0
        }
        // The four lambdas are, by position, the Affirm info icon, edit, card and footer item
        // handlers.
        adapter = PaymentMethodsAdapter(
            this, adapterHelper,
            { onAffirmInfoIconClick(it) },
            { onEditClick(it) },
            { onCardClick(it) },
            { onFooterItemClick(it) }
        )
        // The promotion request runs only when an amount was given; its result arrives through
        // affirmData, observed in onViewCreated.
        this.promotionalAmount?.let {
            viewModel.fetchPromotionForCart(
                it,
                requireContext(),
                getString(R.string.affirm)
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates this screen's own layout; whatever super.onCreateView returned is not used.
        return inflater.inflate(R.layout.payment_managment_fragment_v1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        // Affirm text may arrive before or after the payment list. If it comes first it is only
        // stored, and handlePaymentsData picks it up. If it comes later, the footer is rebuilt
        // here, but only once payment data with a supported list exists.
        viewModel.affirmData.observe(viewLifecycleOwner, {
            when (it) {
                is UiModel.AffirmData -> {
                    affirmText = it.affirmText
                    paymentMethodsData?.meta?.supportedPaymentMethods?.apply {
                        adapter.clearFooters()
                        adapter.addFooterItemAndNotify(
                            createFooterData(
                                requireNotNull(paymentMethodsData?.meta?.supportedPaymentMethods),
                                paymentMethodsData?.data ?: arrayListOf()
                            )
                        )
                    }
                }
                else -> Unit
            }
        })
        // Dispatches payment results. requireNotNull throws if the stream ever emits null, and
        // unlisted UiModel types are ignored.
        viewModel.userPaymentLiveData.observe(viewLifecycleOwner, { uiModel ->
            requireNotNull(uiModel)
            when (uiModel) {
                is UiModel.PaymentProviderFetchDone -> {
                    // Once the provider has been fetched, the view model is told to add its
                    // observer.
                    viewModel.addObserver()
                }
                is UiModel.Loading -> {
                    // Any open dialog is hidden first so that only one progress dialog, with the
                    // new message, is shown.
                    hideProgressDialog()
                    showProgressDialogWithMessage(
                        requireContext().getString(uiModel.message)
                    )
                }
                is UiModel.AllPaymentData -> {
                    handlePaymentsData(uiModel)
                }
                is UiModel.PaymentData -> {
                    hideProgressDialog()
                    // After a single payment change, the whole list is reloaded instead of being
                    // patched.
                    getAllPaymentData()
                }
                is UiModel.Error -> {
                    hideProgressDialog()
                    val cause = uiModel.uiErrorData
                    showError(cause)
                }
                else -> Unit
            }
        }
        )
    }

    /**
     * The list is shown when either saved methods or supported methods are non-empty. For example,
     * no saved methods but a supported list of ["cc"] still shows the list with only the footer. A
     * null result or two empty lists shows the empty view instead. The meta and data are kept for
     * the click handlers and the Affirm observer.
     */
    private fun handlePaymentsData(uiModel: UiModel.AllPaymentData) {
        hideProgressDialog()
        val paymentsData = uiModel.paymentData
        if (paymentsData != null && (!paymentsData.data.isNullOrEmpty()
                || !paymentsData.meta?.supportedPaymentMethods.isNullOrEmpty())
        ) {
            adapter.selectedPaymentMethod = selectedPaymentMethod
            adapter.clearFooters()
            paymentMethodsMeta = paymentsData.meta
            paymentMethodsData = paymentsData
            // Runs only when a supported list exists. The footer is added without notifying,
            // because notifyDataSetChanged below refreshes everything at once.
            paymentsData.meta?.supportedPaymentMethods?.apply {
                adapter.addFooterItem(
                    createFooterData(
                        requireNotNull(paymentsData.meta?.supportedPaymentMethods),
                        paymentsData.data ?: arrayListOf()
                    )
                )
            }
            cardsListView?.apply {
                // The list view gets the saved methods, which may be null, and then redraws.
                setListData(paymentsData.data)
                updateList()
                visibility = View.VISIBLE
            }
            emptyContent?.apply {
                visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        } else {
            cardsListView?.apply { visibility = View.GONE }
            emptyContent?.apply { visibility = View.VISIBLE }
        }
    }

    /**
     * Keeps each supported type that has no saved method yet, except "cc", which is always kept.
     * For example, supported [cc, pp, vm] with saved [cc, pp] gives [cc, vm]. The current
     * promotional amount and Affirm text are attached as they stand when it is called.
     */
    private fun createFooterData(
        supportedPaymentMethods:
        ArrayList<PaymentMethodMeta>,
        paymentMethodData: ArrayList<PaymentMethod>
    ): PaymentManagementFooterData {

        // Capacity equals the supported count, the most the filter can keep.
        var supportedPaymentsList = ArrayList<PaymentMethodMeta>(supportedPaymentMethods.size)
        for (paymentMethods in supportedPaymentMethods) {
            val paymentDataListPayment = paymentMethodData.filter {
                it.paymentMethod == paymentMethods.paymentMethod
            }
            // Credit cards can always be added again; other methods only when none exists yet
            if (paymentDataListPayment.isEmpty() || paymentMethods.paymentMethod == "cc") {
                supportedPaymentsList.add(paymentMethods)
            }
        }
        var footerData = PaymentManagementFooterData(supportedPaymentsList, promotionalAmount, affirmText)
       return footerData

    }

    /**
     * Only CURRENT_PAYMENT_METHOD and SUPPORTED_PAYMENT_METHODS are read back, in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(PAYMENT_SELECTION_MODE, currentMode)
        outState.putParcelable(SELECTED_PAYMENT_METHOD, selectedPaymentMethod)
        outState.putParcelable(CURRENT_PAYMENT_METHOD, currentPaymentMethod)
        outState.putParcelable(SUPPORTED_PAYMENT_METHODS, paymentMethodsMeta)
    }

    /**
     * The title follows the mode read in onCreate: "my payments" when managing, "select payment"
     * otherwise.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        if (currentMode == Mode.MANAGE) {
            setTitle(R.string.my_payments)
        } else {
            setTitle(R.string.select_payment)
        }
    }

    /**
     * Reloads on every resume, including when returning from the add or edit screens, so their
     * changes appear.
     */
    override fun onResume() {
        super.onResume()
        getAllPaymentData()
    }

    /**
     * Sends the native methods JSON and the fixed "manage_payments" source, plus the flow entity
     * fields.
     */
    private fun getAllPaymentData() {
        viewModel.getAllPaymentData(
            NativePaymentMethods.nativePaymentMethodsJson,
            "manage_payments",
            flowEntityId,
            flowEntityType
        )
    }

    /**
     * Must run after onCreate has built the adapter. The selection flag is set before the adapter
     * is attached to the list.
     */
    fun setupView(v: View) {
        emptyContent = v.findViewById(R.id.empty_payment_container)
        cardsListView = v.findViewById(R.id.cards_container_v1)
        adapter.selectionMode = currentMode == Mode.SELECTION
        cardsListView?.setup(adapter, null)
        cardsListView?.setLayoutManager(LinearLayoutManager(context))
        cardsListView?.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
    }

    /**
     * In MANAGE, a non-Google method opens its edit screen with delete allowed, and a Google
     * method does nothing. In SELECTION, the tapped method goes back to the caller as
     * PAYMENT_METHOD inside a "RETURNED_RESULTS" bundle with RESULT_OK.
     */
    private fun onCardClick(paymentMethodData: PaymentMethod) {


        if (currentMode == Mode.MANAGE && !paymentMethodData.isGooglePayment()) {
            editPayment(paymentMethodData, true)
        } else if (currentMode == Mode.SELECTION) {
            //send selection back to the caller
            val bundle = Bundle()
            val returnedIntent = Intent()
            bundle.putParcelable(PAYMENT_METHOD, paymentMethodData)
            returnedIntent.putExtra("RETURNED_RESULTS", bundle)
            passBackResultsV2(Activity.RESULT_OK, returnedIntent)
        }
    }

    /**
     * Footer taps branch on the method string. A null method, or a value not listed, does nothing.
     * "af" returns the item to the caller in the same way card selection does, "cc" opens the
     * credit-card screen, and "vm" or "pp" go straight to viewModel.addPayment.
     */
    private fun onFooterItemClick(paymentFooterData: PaymentMethod) {
        paymentFooterData.paymentMethod?.run {

            when (this) {
                "af" -> {
                    val bundle = Bundle()
                    val returnedIntent = Intent()
                    bundle.putParcelable(PAYMENT_METHOD, paymentFooterData)
                    returnedIntent.putExtra("RETURNED_RESULTS", bundle)
                    passBackResultsV2(Activity.RESULT_OK, returnedIntent)
                }
                "cc" -> {
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject(
                            "button",
                            "add_credit_card"
                        ),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    val paymentMeta = PaymentMeta()
                    // The new method carries only the provider, the method type, the shipping
                    // address and an empty PaymentMeta. It is kept in currentPaymentMethod so a
                    // recreation mid-flow can restore it.
                    currentPaymentMethod = PaymentMethod(
                        null,
                        null,
                        paymentFooterData.paymentProvider,
                        null,
                        paymentFooterData.paymentMethod, shippingAddress, paymentMeta, null
                    )
                    addNewCreditCard(currentPaymentMethod!!, isSameDomain)
                }
                "vm", "pp" -> {
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject(
                            "button",
                            this.getElementName()
                        ),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    val paymentMeta = PaymentMeta()
                    currentPaymentMethod = PaymentMethod(
                        null, null,
                        paymentFooterData.paymentProvider, null,
                        paymentFooterData.paymentMethod, null, paymentMeta, null
                    )
                    // Throws if the supported list is not loaded yet. The outcome arrives on
                    // userPaymentLiveData as Loading, PaymentData or Error.
                    viewModel.addPayment(
                        currentPaymentMethod!!,
                        requireNotNull(paymentMethodsMeta?.supportedPaymentMethods)
                    )
                }
            }
        }
    }

    /**
     * Maps a method code to its tracking element name; any other code gives a single space.
     */
    private fun String.getElementName() = when (this) {
        "pp" -> "add_paypal"
        "vm" -> "add_venmo"
        "cc" -> "add_credit_card"
        else -> " "
    }

    /**
     * Non-Google methods open the edit screen, with delete allowed only in MANAGE. A Google method
     * instead starts a fresh add with provider "bt" and method "gp", through the same addPayment
     * path as the footer.
     */
    private fun onEditClick(paymentMethodData: PaymentMethod) {
        val isDeleteEnabled = currentMode == Mode.MANAGE
        if (!paymentMethodData.isGooglePayment()) {
            editPayment(paymentMethodData, isDeleteEnabled)
        } else {
            val paymentMeta = PaymentMeta()
            currentPaymentMethod = PaymentMethod(
                null,
                null,
                "bt",
                null,
                "gp",
                null,
                paymentMeta,
                null
            )
            viewModel.addPayment(
                currentPaymentMethod!!,
                requireNotNull(paymentMethodsMeta?.supportedPaymentMethods)
            )
        }
    }

    /**
     * A method with no billing address opens in CREATE_CC mode; otherwise it opens in
     * CREATE_CC_WITH_SHIPPING_ADDRESS. Delete is always hidden for a new card. The screen is
     * launched delayed with request code 184.
     */
    private fun addNewCreditCard(paymentMethodData: PaymentMethod, isSameDomain: Boolean) {
        val bundle = Bundle()
        if (paymentMethodData.billingAddress == null) {
            bundle.putSerializable(PAYMENT_SELECTION_MODE, PaymentMode.CREATE_CC)
        } else {
            bundle.putSerializable(
                PAYMENT_SELECTION_MODE,
                PaymentMode.CREATE_CC_WITH_SHIPPING_ADDRESS
            )
        }

        bundle.putBoolean(SHOW_DELETE, false)
        bundle.putBoolean("IS_SAME_DOMAIN", isSameDomain)
        bundle.putParcelable(PAYMENT_METHOD, paymentMethodData)
        bundle.putParcelable(SUPPORTED_PAYMENT_METHODS, paymentMethodsMeta)
        (requireActivity() as PMContainerActivity).launchFragmentDelayedForResult(
            bundle,
            CreditCardInfoFragment::class.java,
            null,
            this@PaymentManagementFragment,
            184
        )
    }

    /**
     * Routes by method type, and requireNotNull throws if the type is missing. Types not listed
     * open nothing. Credit cards go to CreditCardInfoFragment with request code 184; the other
     * types go to PaymentInfoFragment with 194.
     */
    private fun editPayment(paymentMethodData: PaymentMethod, deleteEnabled: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable(PAYMENT_METHOD, paymentMethodData)
        val parentActivity = requireActivity() as PMContainerActivity
        when (requireNotNull(paymentMethodData.paymentMethod)) {
            "pp" -> {
                bundle.putSerializable(PAYMENT_SELECTION_MODE, PaymentMode.EDIT_PAYPAL)
                parentActivity.launchFragmentForResult(
                    bundle, PaymentInfoFragment::class.java, null, this,
                    194
                )
            }
            "cc" -> {
                // A card whose provider is "rp" opens in DELETE_CC mode; every other card opens in
                // EDIT_CC mode.
                val mode: PaymentMode = if (paymentMethodData.paymentProvider == "rp") {
                    PaymentMode.DELETE_CC
                } else
                    PaymentMode.EDIT_CC
                // Only the credit-card branch passes the delete flag and the supported-method
                // meta.
                bundle.putBoolean(SHOW_DELETE, deleteEnabled)
                bundle.putSerializable(PAYMENT_SELECTION_MODE, mode)
                bundle.putParcelable(SUPPORTED_PAYMENT_METHODS, paymentMethodsMeta)
                parentActivity.launchFragmentForResult(
                    bundle, CreditCardInfoFragment::class.java, null, this,
                    184
                )
            }
            "nb" -> {
                bundle.putSerializable(PAYMENT_SELECTION_MODE, PaymentMode.EDIT_NET_BANKING)
                parentActivity.launchFragmentForResult(
                    bundle, PaymentInfoFragment::class.java, null, this,
                    194
                )
            }
            "vm" -> {
                bundle.putSerializable(PAYMENT_SELECTION_MODE, PaymentMode.EDIT_VENMO)
                parentActivity.launchFragmentForResult(
                    bundle, PaymentInfoFragment::class.java, null, this,
                    194
                )
            }
            "upi" -> {
                bundle.putSerializable(PAYMENT_SELECTION_MODE, PaymentMode.EDIT_UPI)
                parentActivity.launchFragmentForResult(
                    bundle, PaymentInfoFragment::class.java, null, this,
                    194
                )
            }
        }
    }

    private fun onAffirmInfoIconClick(promotionalAmount: BigDecimal) {
        // Opens the Affirm learn-more flow for the given amount.
        AffirmUtils.launchPaymentsLearMore(promotionalAmount, requireActivity())
    }


    /**
     * MANAGE edits methods; SELECTION returns a tapped method to the caller.
     */
    enum class Mode {
        MANAGE,
        SELECTION
    }


    override fun getTrackingScreenName(): String {
        // Reported for tracking in both modes.
        return "select_payment"
    }

    /**
     * Keys for arguments, saved state and child-screen bundles. PAYMENT_SELECTION_MODE ("MODE")
     * holds the Mode in saved state and a PaymentMode in the bundles for child screens.
     */
    companion object {
        const val PAYMENT_MANAGE_MODE = "PAYMENT_MANAGE_MODE"
        const val PAYMENT_SELECTION_MODE = "MODE"
        const val SHOW_DELETE = "SHOW_DELETE"
        const val CURRENT_PAYMENT_METHOD = "CURRENT_PAYMENT_METHOD"
        const val SUPPORTED_PAYMENT_METHODS = "SUPPORTED_PAYMENT_METHODS"
        const val PAYMENT_METHOD = "PAYMENT_METHOD"
        const val SELECTED_PAYMENT_METHOD = "SELECTED_PAYMENT_METHOD"
        const val PROMOTIONAL_AMOUNT = "PROMOTIONAL_AMOUNT"
        const val FLOW_ENTITY_ID = "FLOW_ENTITY_ID"
        const val FLOW_ENTITY_TYPE = "FLOW_ENTITY_TYPE"
    }

    /**
     * Footer contents: the types that can still be added, plus the promotion amount and Affirm
     * text, both possibly null.
     */
    data class PaymentManagementFooterData(val data: ArrayList<PaymentMethodMeta>,
                                           var affirmPromotionalAmount: BigDecimal?,
                                           var affirmText: CharSequence? = null)
}

/*
 * Collects a shipping address and a payment-method choice before checkout, and lets a
 * PreCheckoutViewModel decide what happens next. onCreate finds or launches the activity's
 * PaymentFlowHandler, reads the CheckoutFlowHandler from fragment data on a fresh start, builds
 * the view model from the fragment arguments and registers for payment notifications.
 * onViewCreated binds the form views, observes the view model's LiveData and sends user actions,
 * activity results and notifications to the view model. The view model answers with FlowState
 * events, which this fragment turns into pickers, payment launches, address posts or a final
 * result. Address posts go to the offer or order endpoint, and a successful post is reported back
 * to the view model as RESULT_OK.
 */
package com.dravador.ui.fragments.pre.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.data_model.models.inner_models.Address
import com.dravador.data_model.models.toNew
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.data_model.validators.ZipCodeValidator
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getState
import com.dravador.models.i18n.getStateOrNull
import com.dravador.notifications.PMNotificationManager
import com.dravador.state.StatesPickerFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.addressmatch.ConfirmAddressFragment
import com.dravador.ui.fragments.country.CountryPickerFragment
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState
import com.dravador.utils.AddressFormHelper
import com.dravador.utils.BaseOfferFlowHandler
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.GooglePayHelper
import com.dravador.utils.appendCountryCode
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.input.filters.ZipFieldHelpers
import com.dravador.utils.isValid
import com.dravador.utils.stripCountryCode
import com.dravador.utils.view_holders.AddressFormViewHolder
import java.util.Locale

class PreCheckoutFormFragment : PMFragment() {

    /**
     * Taken from fragmentComponent in onCreate and passed to the view model factory.
     */
    private lateinit var i18nStore: I18nStore

    /**
     * Created in onCreate, so every observer registered in onViewCreated can rely on it being set.
     */
    lateinit var viewModel: PreCheckoutViewModel

    /**
     * This fragment assigns it only in onCreate when there is no saved state. After the fragment
     * is restored it stays null, which is why every use goes through a safe call, a null check or
     * requireNotNull.
     */
    var flowHandler: CheckoutFlowHandler? = null

    private lateinit var paypalLayout: ImageButton

    private lateinit var google_pay_layout: ImageButton

    private lateinit var venmoPayLayout: ImageButton

    private lateinit var continueToCreditCard: View

    private lateinit var affirmLogo: View

    /**
     * Shown only when the listing metadata carries a supported_payment_methods list. It is hidden
     * together with all the payment buttons otherwise.
     */
    private lateinit var fastCheckoutLabel: View

    /**
     * The parent activity's controller, found by PaymentFlowHandler.TAG. It is launched on the
     * activity only when no controller with that tag exists yet.
     */
    private lateinit var paymentFlowHandler: PaymentFlowHandler

    /**
     * Filled in onViewCreated. It is handed to each new AddressFormHelper, so the helper and this
     * fragment work on the same views.
     */
    private val viewHolder = AddressFormViewHolder()

    /**
     * Rebuilt each time currentCountry emits, because labels and field rules depend on the
     * country. validateShippingInfo reads it, so validating before the first country emission
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var addressFormHelper: AddressFormHelper

    /**
     * True when flowHandler is a BaseOfferFlowHandler. In postAddressToServer it selects the offer
     * endpoint and skips inventory_unit_ids.
     */
    private var isOfferFlow = false

    var returnedResults = false

    private lateinit var phoneNumberValidator: PhoneNumberValidator

    /**
     * Set from the current country in the currentCountry observer. The addressData observer and
     * validateShippingInfo read it, so a country must have been emitted before either of them
     * runs.
     */
    private lateinit var phoneCountryCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        i18nStore = fragmentComponent.i18nStore

        // May return null when the activity has no controller with this tag yet. The next
        // statement then launches one.
        val controller = parentActivity.getController(
            PaymentFlowHandler.TAG,
            PaymentFlowHandler::class.java
        )
        paymentFlowHandler = (controller ?: parentActivity.launchController(
            PaymentFlowHandler::class.java,
            PaymentFlowHandler.TAG
        )) as PaymentFlowHandler


        // Only on a fresh creation. The CheckoutFlowHandler comes from fragment data, and its
        // order id, entity type, order and listing metadata are copied into the payment
        // controller. On a restore this whole block is skipped.
        if (savedInstanceState == null) {
            flowHandler = getFragmentDataOfType(CheckoutFlowHandler::class.java) as CheckoutFlowHandler
            paymentFlowHandler.fillHandlerWithCheckoutData(
                flowHandler!!.dravadorOrder.orderId,
                flowHandler!!.flowEntityType,
                flowHandler!!.dravadorOrder,
                flowHandler!!.listingsMeta,
            )
        }

        // The fragment needs arguments, and DEFAULT_COUNTRY_CODE is required: a missing value
        // throws IllegalArgumentException. PREFERRED_COUNTRY_CODES may be absent, and then it is
        // passed on as null.
        val args = requireNotNull(arguments)
        val preferredCountries = args.getStringArrayList("PREFERRED_COUNTRY_CODES")
        val defaultCountryId = requireNotNull(args.getString("DEFAULT_COUNTRY_CODE"))
        val homeDomainCountryId = homeDomain?.defaultCountryCode
        val requestCode = args.getInt("REQUEST_CODE")
        // True only when a home domain exists and equals the order's origin domain. If flowHandler
        // or the order is null, the right side is null and the result is false. For example, home
        // domain D and origin domain D give true, while origin domain null gives false.
        val canShowPaymentPicker = homeDomain !== null && homeDomain == flowHandler?.dravadorOrder?.originDomain

        val factory = PreCheckoutVieModelFactory(
            requireActivity().applicationContext,
            i18nStore,
            flowHandler,
            paymentFlowHandler,
            preferredCountries,
            homeDomainCountryId,
            defaultCountryId,
            requestCode,
            canShowPaymentPicker,
        )

        // Scoped to this fragment. The factory is used only when no view model exists yet for this
        // owner, so after re-creation the existing model keeps the arguments it was first built
        // with.
        viewModel = ViewModelProvider(this, factory).get(PreCheckoutViewModel::class.java)
        // An `is` check on null is false, so a restored fragment with no flowHandler is treated as
        // an order flow.
        isOfferFlow = flowHandler is BaseOfferFlowHandler

        // These registrations route payment, shipping and token events to handleNotification,
        // which passes each non-null intent to the view model.
        val notificationManager = PMNotificationManager.getNotificationManager()
        notificationManager.registerForEvent("com.dravador.intents.CREDIT_CARD_SAVE_COMPLETE", this)
        notificationManager.registerForEvent("com.dravador.intents.AFFIRM_SELECTED", this)
        notificationManager.registerForEvent("com.dravador.intents.PAYPAL_PAYMENT_ADDED", this)
        notificationManager.registerForEvent("com.dravador.intents.ANDROID_PAYMENT_ADDED", this)
        notificationManager.registerForEvent("com.dravador.intents.VENMO_PAYMENT_ADDED", this)
        notificationManager.registerForEvent("com.dravador.intents.SHIPPING_ADDRESS_UPDATED", this)
        notificationManager.registerForEvent("com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE", this)
        notificationManager.registerForEvent("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", this)

        phoneNumberValidator = fragmentComponent.phoneNumberValidator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.precheckout_form_fragment, container, false)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.secure_checkout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes this fragment the caller the checkout flow handler reports back to.
        // DelayedLaunchCheckout later hands that role to the target fragment.
        flowHandler?.setCallingFragment(this)

        viewHolder.shippingAddressLayout = view.findViewById(R.id.shippingInfoForm)
        viewHolder.countryEditText = view.findViewById(R.id.countryPickerEditText)
        viewHolder.shippingNameEditText = view.findViewById(R.id.shippingNameEditText)
        viewHolder.shippingStreetEditText = view.findViewById(R.id.shippingStreetEditText)
        viewHolder.shippingStreet2EditText = view.findViewById(R.id.shippingStreet2EditText)
        viewHolder.shippingCityEditText = view.findViewById(R.id.shippingCityEditText)
        viewHolder.shippingStateEditText = view.findViewById(R.id.shippingStateEditText)
        viewHolder.shippingZipEditText = view.findViewById(R.id.shippingZipEditText)
        viewHolder.makeDefaultAddressLayout = view.findViewById(R.id.make_default_address_layout)
        viewHolder.makeDefaultCheckBox = view.findViewById(R.id.make_default_address_checkbox)
        viewHolder.phoneNumberEditText = view.findViewById(R.id.shipping_phone_number)
        paypalLayout = view.findViewById(R.id.paypal_layout)
        venmoPayLayout = view.findViewById(R.id.venmo_pay_layout)
        google_pay_layout = view.findViewById(R.id.google_pay_layout)
        fastCheckoutLabel = view.findViewById<View>(R.id.checkout_faster_label)
        continueToCreditCard = view.findViewById(R.id.continue_to_credit_card)
        affirmLogo = view.findViewById(R.id.affirm_logo)

        viewHolder.shippingAddressLayout.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_section_white_withshadow
        )

        // The country drives the whole form's setup. It sets the zip keyboard, zip validator and
        // zip length, the phone length and prefix, and a new AddressFormHelper. A null country
        // throws here.
        viewModel.currentCountry.observe(viewLifecycleOwner) { country ->
            requireNotNull(country)
            viewHolder.countryEditText.setText(country.displayName)

            val countryCode = country.countryCode
            viewHolder.shippingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode))
            viewHolder.shippingZipEditText.setValidator(
                ZipCodeValidator(
                    countryCode,
                    fragmentComponent.i18nStore
                )
            )
            viewHolder.shippingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode))
            viewHolder.phoneNumberEditText.setMaxLength(
                PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(
                    countryCode
                )
            )

            // Stored so that phone numbers can be shown without this prefix and validated with it.
            phoneCountryCode = country.phoneCountryCode
            viewHolder.phoneNumberEditText.setPrefixText(phoneCountryCode)

            addressFormHelper = AddressFormHelper(
                viewHolder,
                country.addressLabels,
                requireNotNull(country.shippingAddressFields),
            )

            // The helper's labels and field rules are applied to the views only after the helper
            // has been rebuilt for this country.
            addressFormHelper.applyAddressLabels()
            addressFormHelper.applyFieldStates()
        }

        // A null state clears the state field, because setText receives null.
        viewModel.currentState.observe(viewLifecycleOwner) { state ->
            viewHolder.shippingStateEditText.setText(state?.code)
        }

        // Only the text colour changes here: dark gray when selection is enabled, light gray
        // otherwise. The select listener below stays attached either way.
        viewModel.countrySelectionEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                viewHolder.countryEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorDarkGray
                    )
                )
            } else {
                viewHolder.countryEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLightGray
                    )
                )
            }
        }

        // Fills the form from a known address. The stored phone is shown with the country prefix
        // stripped, because the prefix is displayed separately by setPrefixText.
        viewModel.addressData.observe(viewLifecycleOwner) { addressData ->
            val address = addressData.address
            viewHolder.shippingNameEditText.setText(address.name)
            viewHolder.shippingStreetEditText.setText(address.street)
            viewHolder.shippingStreet2EditText.setText(address.street2)
            viewHolder.shippingCityEditText.setText(address.city)
            viewHolder.shippingZipEditText.setText(address.zip)
            viewHolder.phoneNumberEditText.requireEditText().setText(
                address.phone.stripCountryCode(
                    phoneCountryCode
                )
            )

            // Street2, city, zip and phone are enabled through their inner EditText. The safe
            // calls skip the fields whose inner view is null.
            val canEdit = addressData.canEdit
            viewHolder.shippingNameEditText.isEnabled = canEdit
            viewHolder.shippingStreetEditText.isEnabled = canEdit
            viewHolder.shippingStreet2EditText.editText?.isEnabled = canEdit
            viewHolder.shippingCityEditText.editText?.isEnabled = canEdit
            viewHolder.shippingZipEditText.editText?.isEnabled = canEdit
            viewHolder.phoneNumberEditText.requireEditText().isEnabled = canEdit
            viewHolder.shippingStateEditText.isEnabled = canEdit
        }

        // Each FlowState from the view model is dispatched through EventObserver to exactly one
        // action: a dialog, a picker, a payment launch, an address post, a result or an error.
        viewModel.flowState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is FlowState.ShowProgress -> showProgressDialogWithMessage(state.message)
                is FlowState.HideProgress -> hideProgressDialog()
                is FlowState.PrefetchClientToken -> paymentFlowHandler.fetchClientToken(
                    this,
                    state.intentString,
                    requireActivity() as PMContainerActivity,
                )
                is FlowState.StateLaunch -> launchStateSelection(state)
                is FlowState.CountryLaunch -> launchCountrySelection(state)
                is FlowState.AddressPickerLaunch -> launchAddressPicker(state)
                is FlowState.PostAddressToServer -> postAddressToServer(state)
                is FlowState.CreditCardLaunch -> launchCreditCardInfo(state)
                is FlowState.DelayedLaunchCheckout -> Handler().post {
                    // Runs in a posted Runnable, after the current event dispatch. With inline
                    // no-payment enabled, the calling fragment is switched to the target before
                    // this fragment is popped, so the inline dialog reports to the target.
                    // Otherwise confirmation is shown with the target's request code.
                    if (flowHandler != null && flowHandler!!.noPaymentInlineEnabled()) {
                        flowHandler?.setCallingFragment(this.pmTargetFragment)
                        (activity as PMActivity).popTopFragment()
                        flowHandler?.showInlineDialog(this.pmTargetRequestCode)
                    } else {
                        flowHandler?.showConfirmation(this.pmTargetRequestCode)
                    }
                }
                is FlowState.PaypalLaunch -> paymentFlowHandler.addNewPaypalAccount(
                    this,
                    state.isShippingRequired
                )
                is FlowState.ShowAddressForm -> flowHandler?.addNewShippingAddress(
                    this,
                    state.requestCode
                )
                is FlowState.PostNewAddress -> postNewAddress(state.address)
                is FlowState.AddNewAddressToOrder -> flowHandler?.setShippingAddressChanged(
                    this,
                    state.addressId
                )
                is FlowState.GooglePayLaunch -> paymentFlowHandler.initiateGooglePay(
                    this,
                    state.intentString,
                    state.isShippingRequired
                )
                is FlowState.VenmoLaunch -> paymentFlowHandler.addNewVenmoAccount(this)
                is FlowState.Finish -> passBackResultsV2(
                    state.resultCode, state.intent ?: Intent()
                )
                is FlowState.LaunchError -> showError(state)
            }
        })

        // Picking a state is delegated to the view model, which replies with a StateLaunch event.
        viewHolder.shippingStateEditText.setOnSelectListener {
            viewModel.onStateSelect()
        }

        // Picking a country is delegated to the view model, which replies with a CountryLaunch
        // event.
        viewHolder.countryEditText.setOnSelectListener {
            viewModel.onCountrySelect()
        }

        // A null list hides the label and all payment buttons. A non-null list shows the label and
        // makes visible only the methods it names. Entries with no method code, and codes other
        // than af, pp, vm and gp, are skipped.
        val paymentMethods = flowHandler?.listingsMeta?.supported_payment_methods
        if (paymentMethods != null) {
            fastCheckoutLabel.visibility = View.VISIBLE

            for (meta in paymentMethods) {
                val paymentMethod = meta.payment_method ?: continue
                when (paymentMethod) {
                    "af" -> affirmLogo.visibility = View.VISIBLE
                    "pp" -> paypalLayout.visibility = View.VISIBLE
                    "vm" -> venmoPayLayout.visibility = View.VISIBLE
                    "gp" -> if (GooglePayHelper.isGooglePayEnabled()) {
                        // Google Pay is listed for the listing but shown only when GooglePayHelper
                        // reports it enabled.
                        google_pay_layout.visibility = View.VISIBLE
                    } else {
                        google_pay_layout.visibility = View.GONE
                    }
                }
            }
        } else {
            fastCheckoutLabel.visibility = View.GONE
            paypalLayout.visibility = View.GONE
            google_pay_layout.visibility = View.GONE
            venmoPayLayout.visibility = View.GONE
            affirmLogo.visibility = View.GONE
        }

        // Every payment button logs a click event first, then leaves the next step to the view
        // model.
        google_pay_layout.setOnClickListener {
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "add_android_pay"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.onGooglePaySelect()
        }
        paypalLayout.setOnClickListener {
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "add_paypal"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.onPaypalSelect()
        }
        venmoPayLayout.setOnClickListener {
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "add_venmo"),
                eventScreenInfo,
                eventScreenProperties
            )
            viewModel.onVenmoSelect()
        }
        continueToCreditCard.setOnClickListener {
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "continue_credit_card"),
                eventScreenInfo,
                eventScreenProperties
            )
            // isValidInput shows an alert and returns false when any field fails, so nothing is
            // submitted.
            if (isValidInput) {
                val country = requireNotNull(viewModel.currentCountry.value)
                // Builds the Address from the current text of the form fields, using the country
                // code of the selected country.
                val address = Address().apply {
                    name = viewHolder.shippingNameEditText.text.toString()
                    street = viewHolder.shippingStreetEditText.text.toString()
                    street2 = viewHolder.shippingStreet2EditText.text.toString()
                    city = viewHolder.shippingCityEditText.text.toString()
                    this.country = country.countryCode

                    val stateText: String = viewHolder.shippingStateEditText.text.toString()
                    // A state picked in the picker wins. Otherwise the typed text is matched
                    // against the current country's states. This uses getStateOrNull, like
                    // validateShippingInfo, so unmatched text gives a null state.
                    state = viewModel.currentState.value?.code
                        ?: checkNotNull(viewModel.currentCountry.value) {
                            "Value in LiveData (${viewModel.currentCountry}) is null"
                        }.getStateOrNull(stateText.uppercase(Locale.ROOT))?.code
                    // The phone field holds the number without its prefix, so the country's phone
                    // code is appended back before storing.
                    phone = requireNotNull(viewHolder.phoneNumberEditText.text).appendCountryCode(
                        country.phoneCountryCode
                    )
                    zip = viewHolder.shippingZipEditText.text.toString()
                }

                // The assembled address goes to the view model, which decides the next FlowState.
                viewModel.onSubmit(address)
            }
        }

        // With auto-populate enabled, street suggestions are wired and the name field is prefilled
        // from the session's trimmed full name. setAddressAutoComplete requires currentCountry to
        // already hold a value.
        if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled) {
            setAddressAutoComplete()
            viewHolder.shippingNameEditText.setText(PMApplicationSession.GetPMSession().fullName.trim())
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model on every resume to prefetch a payment client token. It answers with
        // a PrefetchClientToken event.
        viewModel.prefetchClientToken()
    }

    /**
     * Returns false, leaving back handling to the default, when there is no flow handler or the
     * flow is already done. Otherwise it ends the flow with code 0 and consumes the back press.
     */
    override fun handleBack(): Boolean {
        val handler = flowHandler ?: return false
        if (handler.isDone) {
            return false
        }

        handler.done(0, this)
        return true
    }

    private fun launchCreditCardInfo(state: FlowState.CreditCardLaunch) {
        // Both the address and the domain flag come from the view model's event.
        paymentFlowHandler.addNewCreditCard(state.address, state.isSameDomain)
    }

    private fun launchStateSelection(state: FlowState.StateLaunch) {
        val countryCode = state.countryCode
        val stateCode = state.stateCode

        // SELECTED_STATE_CODE is added only when a state is already known, so the picker can
        // preselect it.
        val args = Bundle().apply {
            putString("ARGUMENT_COUNTRY_CODE", countryCode)
            if (stateCode != null) {
                putString("SELECTED_STATE_CODE", stateCode)
            }
        }

        (requireActivity() as PMActivity).launchFragmentForResult(
            args,
            StatesPickerFragment::class.java,
            null,
            this,
            state.requestCode
        )
    }

    private fun launchCountrySelection(state: FlowState.CountryLaunch) {
        val countryCode = state.countryCode
        val preferredCountries = state.prefferedCountryCodes
        val requestCode = state.requestCode

        // Results return to this fragment with the event's request code and reach the view model
        // through onActivityResult.
        parentActivity.launchFragmentForResult(
            Bundle().apply {
                putString("SELECTED_COUNTRY_CODE", countryCode)
                if (preferredCountries != null) {
                    // The list is copied into an ArrayList, because putStringArrayList accepts
                    // only that type.
                    putStringArrayList(
                        "PREFERRED_COUNTRY_CODES",
                        ArrayList(preferredCountries)
                    )
                }
            },
            CountryPickerFragment::class.java,
            null,
            this,
            requestCode,
        )
    }

    private fun launchAddressPicker(state: FlowState.AddressPickerLaunch) {
        val intentBundle = Bundle().apply {
            // The address checker results are converted with i18nStore before they are passed to
            // ConfirmAddressFragment. It is launched with the fixed request code 115.
            putParcelable(
                "ADDRESS_CHECKER_RESULT",
                state.addressCheckerResults.toNew(fragmentComponent.i18nStore)
            )
        }

        (requireActivity() as PMActivity).launchFragmentForResult(
            intentBundle,
            ConfirmAddressFragment::class.java,
            null,
            this,
            115,
        )
    }

    private fun showError(state: FlowState.LaunchError) {
        showAlertMessage(state.title, state.message)
    }

    /**
     * Reading this property has side effects. Each read runs the full validation, logs one
     * tracking event per failing field and, on failure, shows an alert titled with
     * incomplete_data.
     */
    private val isValidInput: Boolean
        get() {
            val errorString = validateShippingInfo()

            if (errorString.isNotEmpty()) {
                showAlertMessage(getString(R.string.incomplete_data), errorString)
                return false
            }
            return true
        }

    /**
     * Returns an empty string when every field passes. Otherwise it returns one newline-terminated
     * message per failing field, in this order: name, phone, street, street2, city, state, zip.
     * Each field's rule from shippingAddressFields is combined with a field-specific check. For
     * example, if the name and zip fail, the result is the name prompt followed by the zip
     * validator's message.
     */
    private fun validateShippingInfo(): String {
        val errorKeys: MutableList<String> = ArrayList()

        val builder = StringBuilder()
        // The rules for each field come from the current country's shippingAddressFields, which
        // addressFormHelper holds.
        val validatorNames = addressFormHelper.shippingAddressFields.name
        val sName = viewHolder.shippingNameEditText.text.toString()
        if (!validatorNames.isValid(
                sName,
                viewHolder.shippingNameEditText::isValid
            )
        ) {
            builder.append(
                getString(
                    R.string.please_enter_your_format,
                    requireNotNull(addressFormHelper.addressLabels.name).lowercase(Locale.getDefault()),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_name")
        }
        val phoneNumber = viewHolder.phoneNumberEditText.text.toString()
        // The phone is validated with the country prefix put back, because the field holds only
        // the local part.
        val phoneNumberWithCountryCode = phoneCountryCode + phoneNumber
        if (!addressFormHelper.shippingAddressFields.phone.isValid(
                phoneNumber,
                { phoneNumberValidator.isValid(phoneNumberWithCountryCode) }
            )
        ) {
            // A failing phone adds two lines: the validator's own error, then the generic prompt
            // built from the phone label.
            builder.append(getString(requireContext(), phoneNumberValidator.getError(requireNotNull(addressFormHelper.addressLabels.phone))))
            builder.append("\n")
            builder.append(
                getString(
                    R.string.please_enter_your_format,
                    requireNotNull(addressFormHelper.addressLabels.phone).lowercase(Locale.getDefault()),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_phone")
        }
        val street = viewHolder.shippingStreetEditText.text.toString()
        if (!addressFormHelper.shippingAddressFields.street1.isValid(
                street,
                viewHolder.shippingStreetEditText::isValid
            )
        ) {
            builder.append(
                getString(
                    R.string.please_enter_your_format,
                    requireNotNull(addressFormHelper.addressLabels.street1).lowercase(Locale.getDefault()),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_street")
        }
        val street2 = viewHolder.shippingStreet2EditText.text.toString()
        // For street2, the only check is that the text is not empty.
        if (!addressFormHelper.shippingAddressFields.street2.isValid(
                viewHolder.shippingStreet2EditText.text.toString(),
                { street2.isNotEmpty() }
            )
        ) {
            builder.append(
                getString(
                    R.string.please_enter_your_format,
                    requireNotNull(addressFormHelper.addressLabels.street2).lowercase(
                        Locale.getDefault()
                    ),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_street2")
        }
        val city = viewHolder.shippingCityEditText.text.toString()
        if (!addressFormHelper.shippingAddressFields.city.isValid(
                city,
                viewHolder.shippingCityEditText::isValid
            )
        ) {
            builder.append(
                getString(
                    R.string.please_enter_your_format,
                    requireNotNull(addressFormHelper.addressLabels.city).lowercase(Locale.getDefault()),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_city")
        }
        val stateText: String = viewHolder.shippingStateEditText.text.toString()
        // The state is resolved as it is on submit. A picked state wins; otherwise the typed text,
        // upper-cased, is looked up in the current country. Unmatched text gives null, and null
        // fails the non-empty check.
        val stateCode: String? = viewModel.currentState.value?.code
            ?: viewModel.currentCountry.value?.getStateOrNull(stateText.uppercase(Locale.ROOT))?.code
        if (!addressFormHelper.shippingAddressFields.state.isValid(
                stateCode,
                { !stateCode.isNullOrEmpty() }
            )
        ) {
            builder.append(
                getString(
                    R.string.please_select_format_error_dialog,
                    requireNotNull(addressFormHelper.addressLabels.state).lowercase(Locale.getDefault()),
                )
            )
            builder.append("\n")
            errorKeys.add("invalid_state")
        }
        val zip = viewHolder.shippingZipEditText.text.toString()
        if (!addressFormHelper.shippingAddressFields.zip.isValid(
                zip,
                viewHolder.shippingZipEditText::isValid
            )
        ) {
            // The zip message comes from the zip field's own validator, not from a label-based
            // prompt.
            builder.append(viewHolder.shippingZipEditText.validatorString)
            builder.append("\n")
            errorKeys.add("invalid_zip")
        }
        // Each error key is logged as its own error_address view event, with the key under
        // error_key.
        errorKeys.forEach { errorKey ->
            val eventProperties: EventProperties<String, Any> = this.eventScreenProperties
            eventProperties["error_key"] = errorKey
            EventTrackingManager.getInstance().track(
                "view",
                Event.getScreenObject("alert", "error_address", null),
                this.eventScreenInfo,
                Event.merge(this.eventScreenProperties, eventProperties)
            )
        }

        return builder.toString()
    }

    /**
     * Marks the address as a shipping address and builds the form map for the post. The order flow
     * requires the order's inventory unit ids and throws if they are null. Both flows send
     * validated=true.
     */
    private fun postAddressToServer(addressData: FlowState.PostAddressToServer) {
        val requestCode = addressData.requestCode

        // LinkedHashMap keeps the fields in insertion order.
        val addressJsonMap: MutableMap<String, String> = LinkedHashMap()
        val address = addressData.address.apply {
            type = "shipping"
        }
        if (!isOfferFlow) {
            val id = requireNotNull(flowHandler?.dravadorOrder?.inventoryUnitIds)
            addressJsonMap["inventory_unit_ids"] = id
        }

        addressJsonMap["shipping"] = address.jsonString
        addressJsonMap["validated"] = "true"

        // Offer flows post to the offer endpoint with the handler's action. All other flows post
        // to the order endpoint.
        if (isOfferFlow) {
            postOfferAddress(addressJsonMap, requestCode)
            return
        }
        postOrderAddress(addressJsonMap, requestCode)
    }

    /**
     * The cast requires flowHandler to be a non-null BaseOfferFlowHandler; otherwise it throws. On
     * success, the view model gets RESULT_OK for the same request code. On error, only the
     * progress dialog is hidden.
     */
    private fun postOfferAddress(addressData: Map<String, String>, requestCode: Int) {
        showProgressDialogWithMessage(getString(R.string.loading))

        val action = (flowHandler as BaseOfferFlowHandler?)!!.action
        PMApiV2.postOfferAddressesMercury(
            requireNotNull(flowHandler?.dravadorOrder?.orderId),
            addressData,
            action,
            object : PMApiResponseHandler<PMOfferContainer> {
                override fun handleResponse(response: PMApiResponse<PMOfferContainer>) {
                    // The dialog is hidden before the error check, so a failed post does not leave
                    // it showing.
                    hideProgressDialog()
                    if (!response.hasError()) {
                        viewModel.handleResults(requestCode, Activity.RESULT_OK, null)
                    }
                }
            }
        )
    }

    /**
     * Same as the offer post, but against the order endpoint and with no action. Success is
     * reported to the view model as RESULT_OK.
     */
    private fun postOrderAddress(addressData: Map<String, String>, requestCode: Int) {
        showProgressDialogWithMessage(getString(R.string.loading))

        PMApiV2.postOrderAddressesMercury(
            requireNotNull(flowHandler?.dravadorOrder?.orderId),
            addressData,
            object : PMApiResponseHandler<PMOrderContainer> {
                override fun handleResponse(response: PMApiResponse<PMOrderContainer>) {
                    hideProgressDialog()
                    if (!response.hasError()) {
                        viewModel.handleResults(requestCode, Activity.RESULT_OK, null)
                    }
                }
            }
        )
    }

    /**
     * Posts a brand-new address and asks the server to validate it. No progress dialog is shown
     * for this request.
     */
    private fun postNewAddress(address: Address) {
        val addressData: MutableMap<String, String> = HashMap()
        addressData["address"] = address.jsonString
        addressData["validation_required"] = "true"

        PMApiV2.postNewAddress(addressData, object : PMApiResponseHandler<HashMap<*, *>> {
            override fun handleResponse(response: PMApiResponse<HashMap<*, *>>) {
                // The server-assigned id of the new address, under "data", is what gets attached
                // to the order. Errors are ignored here.
                if (!response.hasError()) {
                    // The cast assumes the response's data entry is a map.
                    val data = response.data["data"] as Map<*, *>
                    flowHandler?.setShippingAddressChanged(this@PreCheckoutFormFragment, data["id"].toString())
                }
            }
        })
    }

    /**
     * Fills city, state and zip from a picked street suggestion, each only when the suggestion has
     * a value. Suggestions are limited to the current country's code, which must already be set.
     */
    private fun setAddressAutoComplete() {
        val country = requireNotNull(viewModel.currentCountry.value)

        viewHolder.shippingStreetEditText.initSuggestions(
            this,
            country.countryCode,
            object : PMEditTextAutoSuggestAddress.AutoAddressListener {
                override fun newAddress(index: Int, orignalText: String, address: Address) {

                    if (!TextUtils.isEmpty(address.city)) {
                        viewHolder.shippingCityEditText.setText(address.city)
                    }

                    // The state text is always copied. The view model's state is set to the
                    // matching state, or cleared to null, so a stale picker choice cannot override
                    // the new text.
                    if (!address.state.isNullOrEmpty()) {
                        viewHolder.shippingStateEditText.setText(address.state)

                        val state = country.getStateOrNull(address.state!!)
                        if (state != null) {
                            viewModel.updateState(state)
                        } else {
                            viewModel.updateState(null)
                        }
                    }

                    if (!TextUtils.isEmpty(address.zip)) {
                        val validator = viewHolder.shippingZipEditText.validator
                        // The suggested zip is copied only when the field's current zip validator
                        // accepts it. An invalid zip leaves the field untouched.
                        if (validator != null && validator is ZipCodeValidator && validator.isValid(
                                address.zip
                            )
                        ) {
                            viewHolder.shippingZipEditText.setText(address.zip)
                        }
                    }

                    // apply changes the returned properties object in place before the click is
                    // logged with it.
                    val eventProperties = eventScreenProperties.apply {
                        // content_position is the suggestion's index, and unit_position is the
                        // length of the text typed so far.
                        put("content_position", index)
                        put("unit_position", orignalText.length)
                    }

                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("list_item", "selected_address"),
                        eventScreenInfo,
                        eventProperties
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including those from the state, country and address pickers, is handed to
        // the view model, which maps the request code to its next step.
        viewModel.handleResults(requestCode, resultCode, data)
    }

    override fun handleNotification(intent: Intent?) {
        super.handleNotification(intent)
        // A null intent is ignored after the base handling runs.
        if (intent == null) {
            return
        }
        viewModel.handleNotificationResults(intent)
    }

    /**
     * The screen name attached to this fragment's tracking events.
     */
    override fun getTrackingScreenName(): String = "add_address"
}

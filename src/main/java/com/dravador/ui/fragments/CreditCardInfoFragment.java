/*
 * Collects a payment card's number, expiry, security code and billing address to add a new card or
 * edit a saved one, and shows a saved non-card method in the EDIT_PAYPAL, EDIT_VENMO and
 * EDIT_GOOGLEPAY modes. onCreate fixes the mode, the payment method and the Country whose labels,
 * address fields and validators shape the form. setupView wires the form once per view, and
 * updateView refills it on every resume. The Done button validates, copies the form into
 * billingAddress, then passes a Braintree CardBuilder to PaymentFlowHandler. Save or update
 * completion notifications close the screen, and the country and state pickers report back through
 * onActivityResult.
 */
package com.dravador.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.braintreepayments.api.models.CardBuilder;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.FragmentComponent;
import com.dravador.controllers.PMController;
import com.dravador.controllers.PaymentFlowHandler;
import com.dravador.core.string.FormatKt;
import com.dravador.data_model.models.PaymentMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PaymentMethodMeta;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data.validators.PhoneNumberValidator;
import com.dravador.data_model.validators.ZipCodeValidator;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.AddressFields;
import com.dravador.models.i18n.AddressLabels;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.CountryKt;
import com.dravador.models.i18n.I18nKt;
import com.dravador.models.i18n.PaymentCcLabels;
import com.dravador.models.i18n.State;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.state.StatesPickerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.country.CountryPickerFragment;
import com.dravador.utils.AddressFieldHelperKt;
import com.dravador.utils.AffirmUtils;
import com.dravador.utils.CreditCardUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.PaymentMethodMetaUtilsKt;
import com.dravador.utils.StringUtils;
import com.dravador.utils.StringUtilsKt;
import com.dravador.utils.TextValidator;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.input.filters.ZipFieldHelpers;
import com.dravador.utils.view_holders.CreditCardInfoViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Registered in onCreate for the card save and update completion notifications, and unregistered
 * in onDestroy, so handleNotification can close the screen once the controller finishes.
 */
public class CreditCardInfoFragment extends PMFragment implements PMNotificationListener {

    /**
     * Created in onCreate but bound to views only in setupView, so no view field can be touched
     * before onCreateView runs.
     */
    CreditCardInfoViewHolder viewHolder;
    private PhoneNumberValidator phoneNumberValidator;
    /**
     * Read once from currentCountry in onCreate; updateView hides each field whose getter returns
     * null, and validateBillingInfo passes the same getters to its checks.
     */
    private AddressFields billingAddressFields;
    /**
     * Picks the toolbar, tracking name, visible containers and whether Done creates or updates;
     * stays null when the "MODE" argument is absent, which sends every switch on it to its default
     * branch.
     */
    MODE currentMode;
    /**
     * Set from "SHOW_DELETE"; together with the mode it decides whether setupView shows the delete
     * button.
     */
    boolean isDeleteEnabled = false;
    /**
     * Stays null when the parent activity has no PaymentFlowHandler; isAffirmSupported checks
     * this, but the create, update and delete paths call it directly.
     */
    PaymentFlowHandler controller;
    PaymentMethod paymentMethod;
    /**
     * A single instance that populateBillingAddress overwrites in place and that createCC,
     * updateCC and the controller receive.
     */
    private Address billingAddress = new Address();
    /**
     * Filled from the "BILLING_ADDRESS" argument only in CREATE_CC_WITH_SHIPPING_ADDRESS mode, and
     * copied into billingAddress when the same-as-shipping checkbox is checked.
     */
    private Address shippingAddress = new Address();
    /**
     * Drives labels, phone prefix, zip rules and picker arguments; replaced by the country picker
     * result in onActivityResult.
     */
    private Country currentCountry;
    /**
     * Holds the chosen state; set from the saved method, restored state, an address suggestion or
     * the state picker, and cleared whenever the country changes.
     */
    private State currentState;
    /**
     * Read from the arguments and carried across state saves under "BT_TOKEN".
     */
    String bt_token;
    /**
     * The same-as-shipping checkbox is offered only when this is true and the mode is
     * CREATE_CC_WITH_SHIPPING_ADDRESS.
     */
    private boolean isSameDomain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewHolder = new CreditCardInfoViewHolder();
        // The arguments supply the domain flag and token on every creation, even when state is
        // being restored.
        Bundle bundle = getArguments();
        I18nStore i18nStore = getFragmentComponent().getI18nStore();
        phoneNumberValidator = getFragmentComponent().phoneNumberValidator();

        if(bundle != null) {
            isSameDomain = bundle.getBoolean("IS_SAME_DOMAIN", false);
            bt_token = bundle.getString("BT_TOKEN");
        }

        // A fresh start resolves the mode, payment method and country from arguments; a restart
        // resolves only country and state from the saved bundle, since pullParametersFromState
        // restores the rest.
        if(savedInstanceState == null) {
            if(getArguments().getSerializable("MODE") != null){
                currentMode = (MODE)getArguments().getSerializable("MODE");
            }
            isDeleteEnabled = getArguments().getBoolean("SHOW_DELETE");
            // Only this mode carries a shipping address, passed as JSON under "BILLING_ADDRESS"
            // and parsed with StringUtils.fromJson.
            if (currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS) {
                shippingAddress = StringUtils.fromJson(getArguments().getString("BILLING_ADDRESS"), Address.class);
            }

            paymentMethod = (PaymentMethod) getFragmentDataOfType(PaymentMethod.class);
            // A saved method with a billing address seeds the country and state from that address,
            // so editing opens on the card's own country.
            if(paymentMethod != null && paymentMethod.getBillingAddress() != null){
                String countryCode = paymentMethod.getBillingAddress().getCountry();
                String stateCode = paymentMethod.getBillingAddress().getState();
                currentCountry = I18nKt.getCountry(i18nStore.getI18n(), countryCode);

                // The state is looked up only after its country resolves, because states are found
                // inside the Country.
                if(currentCountry != null){
                    if(stateCode != null){
                        currentState = CountryKt.lookupState(currentCountry, stateCode);
                    }
                }

            }else{
                String countryCode;
                // Without a saved address the home domain's default country is used, or "us" when
                // homeDomain is null.
                if(homeDomain != null) {
                    countryCode = homeDomain.getDefaultCountryCode();
                }else{
                    countryCode = "us";
                }
                currentCountry = I18nKt.getCountry(i18nStore.getI18n(), countryCode);
            }
        } else{
            // The restore branch reads the codes written by onSaveInstanceState; a missing key
            // leaves the field null.
            String selectedCountryCode = savedInstanceState.getString("SELECTED_COUNTRY_CODE");
            String selectedStateCode = savedInstanceState.getString("SELECTED_STATE_CODE");
            Country country = null;
            if(selectedCountryCode != null){
                country = I18nKt.getCountry(i18nStore.getI18n(), selectedCountryCode);
                currentCountry = country;
                if(country != null){
                    if(selectedStateCode != null) {
                        currentState = CountryKt.getState(country, selectedStateCode);
                    }
                }
            }
        }

        assert currentCountry != null;
        // Fixed here for the fragment's lifetime; a later country change in onActivityResult does
        // not reassign it.
        billingAddressFields = currentCountry.getBillingAddressFields();

        // The controller is looked up by tag and cast only when present, so a missing handler
        // leaves controller null instead of failing here.
        PMController pmController = getParentActivity().getController(PaymentFlowHandler.TAG, PaymentFlowHandler.class);
        if(pmController != null) {
            controller = (PaymentFlowHandler) pmController;
        }
        PMNotificationManager notificationManager = PMNotificationManager.getNotificationManager();
        notificationManager.registerForEvent("com.dravador.intents.CREDIT_CARD_SAVE_COMPLETE", this);
        notificationManager.registerForEvent("com.dravador.intents.CREDIT_CARD_UPDATE_COMPLETE", this);
    }

    /**
     * Restores the values onSaveInstanceState writes as plain or JSON strings; country and state
     * are instead rebuilt from their codes in onCreate.
     */
    @Override
    protected void pullParametersFromState(Bundle savedInstanceState) {
        super.pullParametersFromState(savedInstanceState);
        if(savedInstanceState != null) {
            currentMode = (MODE)savedInstanceState.getSerializable("MODE");
            isDeleteEnabled = savedInstanceState.getBoolean("SHOW_DELETE");
            bt_token = savedInstanceState.getString("BT_TOKEN");
            // The key "BILLING_ADDRESS" holds shippingAddress here, matching what
            // onSaveInstanceState writes and what onCreate reads from the arguments.
            shippingAddress = StringUtils.fromJson(savedInstanceState.getString("BILLING_ADDRESS"), Address.class);
            paymentMethod = StringUtils.fromJson(savedInstanceState.getString("PAYMENT_METHOD"), PaymentMethod.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here is read back by pullParametersFromState or by the restore branch
        // of onCreate.
        outState.putSerializable("MODE", currentMode);
        outState.putBoolean("SHOW_DELETE", isDeleteEnabled);
        outState.putString("BT_TOKEN", bt_token);
        outState.putString("BILLING_ADDRESS", StringUtils.toJson(shippingAddress));
        outState.putString("PAYMENT_METHOD", StringUtils.toJson(paymentMethod));
        // Country and state are saved as codes only when set, so onCreate's restore branch sees
        // null for a missing one and leaves that field unset.
        if(currentCountry != null) {
            outState.putString("SELECTED_COUNTRY_CODE", currentCountry.getCountryCode());
        }
        if(currentState != null) {
            outState.putString("SELECTED_STATE_CODE", currentState.getCode());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.card_info_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone field's maximum length depends on the country code and counts the dialing
        // prefix that setupView puts in front of the field.
        viewHolder.billingPhoneEditText.setMaxLength(PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(currentCountry.getCountryCode()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the form into billingAddress whenever the screen leaves the foreground, for
        // example when a picker opens over it.
        populateBillingAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning updateView after a picker returns shows the new country name, zip keyboard,
        // zip validator and state code.
        updateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both registrations made in onCreate so a finished fragment no longer receives
        // completion notifications.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    @Override
    public String getTrackingScreenName() {
        // Both create modes share one screen name, and each edit mode has its own; a null or
        // unmatched mode falls back to the superclass name.
        if (currentMode == MODE.CREATE_CC || currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS) {
            return "add_credit_card";
        } else if (currentMode == MODE.EDIT_CC) {
            return "edit_credit_card";
        } else if (currentMode == MODE.EDIT_PAYPAL) {
            return "edit_paypal";
        } else if (currentMode == MODE.EDIT_VENMO) {
            return "edit_venmo";
        } else if (currentMode == MODE.EDIT_GOOGLEPAY) {
            return "edit_andriod_pay";
        }
        return super.getTrackingScreenName();
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();
        String nextActionLabel;
        String title;
        View.OnClickListener nextActionListener;
        // Only CREATE_CC, CREATE_CC_WITH_SHIPPING_ADDRESS and EDIT_CC get a next-action button;
        // the other modes leave the label null and so get just a title.
        if (currentMode == MODE.CREATE_CC || currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS) {
            nextActionLabel = getString(R.string.done);
            // In create modes the title switches to the payment-selection text when the "af"
            // payment type is offered.
            title = isAffirmSupported() ? getString(R.string.select_payment) : getString(R.string.add_credit_card);
            nextActionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("button", "done"),
                            getEventScreenInfo(),
                            getEventScreenProperties()
                    );
                    // Nothing is sent unless validation passes; populateBillingAddress must run
                    // before handleCreditCardAction because createCC reads name, zip and street
                    // from billingAddress.
                    if (isValidInput()) {
                        populateBillingAddress();
                        handleCreditCardAction();
                    }
                }
            };
        } else if (currentMode == MODE.EDIT_CC) {
            title = getString(R.string.edit_credit_card);
            nextActionLabel = getString(R.string.update);

            nextActionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("button", "done"),
                            getEventScreenInfo(),
                            getEventScreenProperties()
                    );
                    // Same order as the create listener: validate, copy the form into
                    // billingAddress, then update.
                    if (isValidInput()) {
                        populateBillingAddress();
                        handleCreditCardAction();
                    }
                }
            };
        } else if (currentMode == MODE.EDIT_PAYPAL) {
            nextActionLabel = null;
            nextActionListener = null;
            title =  getString(R.string.edit_paypal);
        } else if (currentMode == MODE.EDIT_VENMO) {
            nextActionLabel = null;
            nextActionListener = null;
            title =  getString(R.string.edit_venmo);
        } else if (currentMode == MODE.EDIT_GOOGLEPAY) {
            nextActionLabel = null;
            nextActionListener = null;
            title =  getString(R.string.edit_google_pay);
        } else {
            nextActionLabel = null;
            nextActionListener = null;
            title = getString(R.string.add_credit_card);
        }


        // Modes with a null label get no next-action button, so their screen cannot submit
        // anything.
        if(!TextUtils.isEmpty(nextActionLabel)) {
            getToolbar().setNextActionButton(nextActionLabel, nextActionListener);
        }


        setTitle(title);

    }

    @Override
    public boolean handleBack() {
        // Records the back click before the superclass decides whether to consume it.
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "back"),
                getEventScreenInfo(),
                getEventScreenProperties()
        );
        return super.handleBack();
    }

    private void handleCreditCardAction() {
        // Any mode other than the two create modes goes to updateCC, which calls the controller
        // only in EDIT_CC.
        if (currentMode == MODE.CREATE_CC || currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS) {
            createCC();
        } else {
            updateCC();
        }
    }

    private void createCC() {
        // Card number, expiry and CVV come straight from the fields, while name, postal code and
        // street come from billingAddress as prepared by populateBillingAddress.
        CardBuilder builder = new CardBuilder()
                .cardNumber(viewHolder.cardNumberEditText.getText().toString())
                .expirationDate(viewHolder.expirationEditText.getText().toString())
                .cvv(viewHolder.securityCodeEditText.getText().toString())
                .firstName(billingAddress.getName())
                .postalCode(billingAddress.getZip())
                .streetAddress(billingAddress.getStreet());

        controller.saveNewCreditCard(this, builder, billingAddress);
    }

    private void updateCC() {
        // No card number is set and the builder has validation turned off, because in edit mode
        // the saved number is shown only masked; name, zip and street are read from the fields
        // here rather than from billingAddress.
        CardBuilder builder = new CardBuilder().validate(false)
                .expirationDate(viewHolder.expirationEditText.getText().toString())
                .cvv(viewHolder.securityCodeEditText.getText().toString())
                .firstName(viewHolder.billingNameEditText.getText().toString())
                .postalCode(viewHolder.billingZipEditText.getText().toString())
                .streetAddress(viewHolder.billingStreetEditText.getText().toString());

        if (currentMode == MODE.EDIT_CC) {
            controller.updateCreditCard(this, paymentMethod, builder, billingAddress);
        }
    }

    public void setupView(View v){
        // Binds the view holder first, since every line below reaches views through it.
        viewHolder.mapViews(v);

        PaymentCcLabels cardLabels = currentCountry.getPaymentCcLabels();

        // For country code "in" the form shows a name-on-card field and hides the billing address
        // and the checkbox.
        boolean isIndia = currentCountry.getCountryCode().equals("in");
        viewHolder.cardNumberEditText.setHint(cardLabels.getCcNumber());
        viewHolder.expirationEditText.setHint(cardLabels.getExpiration());
        viewHolder.securityCodeEditText.setHint(cardLabels.getCvv());

        if (isIndia){
            viewHolder.cardName.setHint(cardLabels.getCcName());
            viewHolder.cardName.setVisibility(View.VISIBLE);
            viewHolder.billingLabelTextView.setVisibility(View.GONE);
            viewHolder.billingAddressLayout.setVisibility(View.GONE);
            viewHolder.billingCheckboxLayout.setVisibility(View.GONE);
        } else {
            viewHolder.cardName.setVisibility(View.GONE);
            viewHolder.billingLabelTextView.setVisibility(View.VISIBLE);

            // offer "same as shipping" checkbox; the billing form shows only while it is unchecked
            if (currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS && isSameDomain) {
                viewHolder.billingCheckboxLayout.setVisibility(View.VISIBLE);
                viewHolder.billingAddressLayout.setVisibility(View.GONE);

                viewHolder.billingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            viewHolder.billingAddressLayout.setVisibility(View.GONE);
                        } else {
                            hideKeyboard(viewHolder.cardNumberEditText);
                            viewHolder.billingAddressLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                viewHolder.billingCheckboxLayout.setVisibility(View.GONE);
                // Unchecking here keeps populateBillingAddress from copying the shipping address
                // when the checkbox cannot be seen.
                viewHolder.billingCheckbox.setChecked(false);
                viewHolder.billingAddressLayout.setVisibility(View.VISIBLE);
            }
        }

        AddressLabels addrssLabels = currentCountry.getBillingAddressLabels();
        viewHolder.billingCountryEditText.setHint(addrssLabels.getCountry());
        viewHolder.billingNameEditText.setHint(addrssLabels.getName());
        viewHolder.billingStreetEditText.setHint(addrssLabels.getStreet1());
        viewHolder.billingStreet2EditText.setHint(addrssLabels.getStreet2());
        viewHolder.billingCityEditText.setHint(addrssLabels.getCity());
        viewHolder.billingStateEditText.setHint(addrssLabels.getState());
        viewHolder.billingZipEditText.setHint(addrssLabels.getZip());
        viewHolder.billingPhoneEditText.setHint(addrssLabels.getPhone());

        String phoneCode = currentCountry.getPhoneCountryCode();
        viewHolder.billingPhoneEditText.setPrefixText(phoneCode);

        // With auto-populate on, the name is prefilled from the session's full name only if the
        // field is empty, and clearing name or street is tracked as its own event.
        if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
            if (TextUtils.isEmpty(viewHolder.billingNameEditText.getText())) {
                viewHolder.billingNameEditText.setText(PMApplicationSession.GetPMSession().getFullName().trim());
                viewHolder.billingNameEditText.setOnClearListener(textWatcher -> {
                    viewHolder.billingNameEditText.clearText();
                    EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("button", "clear_full_name"),
                            getEventScreenInfo(),
                            getEventScreenProperties()
                    );
                });
            }
            // Street suggestions also fill city, state and zip; see setAddressAutoComplete.
            setAddressAutoComplete();
            viewHolder.billingStreetEditText.setOnClearListener(textWatcher -> {
                viewHolder.billingStreetEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_street"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
            });
        }

        // Every mode except CREATE_CC can show delete when "SHOW_DELETE" was true, including
        // CREATE_CC_WITH_SHIPPING_ADDRESS.
        if( (currentMode != MODE.CREATE_CC) && isDeleteEnabled){
            viewHolder.deleteCardButton.setVisibility(View.VISIBLE);
            viewHolder.deleteCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmationMessage(getString(R.string.delete), getString(R.string.delete_payment_method), getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes hands the saved method to the controller for deletion; No only
                            // dismisses the dialog.
                            switch(which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    controller.deleteCard(CreditCardInfoFragment.this, paymentMethod);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                }
            });
        }

        // Opens the country picker with the current code as the selection and, when known, the
        // home domain's codes as preferred ones; request code 178 is matched in onActivityResult.
        viewHolder.billingCountryEditText.setOnSelectListener(new PMEditTextFloatingLabel.OnSelectListener() {
            @Override
            public void onSelect(PMEditTextFloatingLabel view) {
                PMActivity activity = getParentActivity();
                String countryCode = null;
                if (currentCountry != null) {
                    countryCode = currentCountry.getCountryCode();
                }
                Bundle b = new Bundle();
                b.putString("SELECTED_COUNTRY_CODE", countryCode);
                if (homeDomain != null) {
                    b.putStringArrayList(
                            "PREFERRED_COUNTRY_CODES",
                            new ArrayList<String>(homeDomain.getCountryCodes())
                    );
                }
                activity.launchFragmentForResult(
                        b,
                        CountryPickerFragment.class,
                        null,
                        CreditCardInfoFragment.this,
                        178
                );
            }
        });

        // Opens the state picker for the current country with the current state preselected;
        // request code 179 is matched in onActivityResult.
        viewHolder.billingStateEditText.setOnSelectListener(new PMEditTextFloatingLabel.OnSelectListener() {
            @Override
            public void onSelect(PMEditTextFloatingLabel view) {
               PMActivity pmActivity = (PMActivity)getActivity();
                if(pmActivity != null) {
                    Bundle b = new Bundle();
                    if (currentCountry != null) {
                        b.putString("ARGUMENT_COUNTRY_CODE", currentCountry.getCountryCode());
                    }
                    if (currentState != null) {
                        b.putString("SELECTED_STATE_CODE", currentState.getCode());
                    }
                    pmActivity.launchFragmentForResult(
                            b,
                            StatesPickerFragment.class,
                            null,
                            CreditCardInfoFragment.this,
                            179
                    );
                }
            }
        });

        // The country field can be chosen only when the home domain lists more than one country;
        // with no home domain it stays disabled.
        if ((homeDomain == null) || (homeDomain.getCountryCodes().size() <= 1)) {
            viewHolder.billingCountryEditText.disable();
        } else {
            viewHolder.billingCountryEditText.enable();
        }
    }

    /**
     * Wires street suggestions for the current country; picking one fills only the non-empty parts
     * of the suggested address and logs the pick.
     */
    private void setAddressAutoComplete() {
        viewHolder.billingStreetEditText.initSuggestions(this, currentCountry.getCountryCode(), (position, unitText, address) -> {
            if (!TextUtils.isEmpty(address.getCity())) {
                viewHolder.billingCityEditText.setText(address.getCity());
            }
            if (!TextUtils.isEmpty(address.getState())) {
                viewHolder.billingStateEditText.setText(address.getState());
                // currentState is updated along with the text so populateBillingAddress writes the
                // chosen state code.
                currentState = CountryKt.getState(currentCountry, address.getState());
            }
            if (!TextUtils.isEmpty(address.getZip())) {
                // The suggested zip is used only if the field already holds a ZipCodeValidator
                // that accepts it; updateView installs that validator, so before the first resume
                // no suggested zip is filled in.
                TextValidator validator = viewHolder.billingZipEditText.getValidator();
                if ((validator != null) && (validator instanceof ZipCodeValidator) && ((ZipCodeValidator) validator).isValid(address.getZip())) {
                    viewHolder.billingZipEditText.setText(address.getZip());
                }
            }
            EventProperties<String, Object> eventProperties = getEventScreenProperties();
            // Logs the list position of the picked suggestion and the length of the unit text
            // typed.
            eventProperties.put("content_position", position);
            eventProperties.put("unit_position", unitText.length());
            EventTrackingManager.getInstance().track(
                "click", Event.getActionObject(
                    "list_item",
                    "selected_address"
                ), getEventScreenInfo(), eventProperties
            );
        });

    }

    /**
     * Applies per-country field visibility, fills saved values for the mode, resets
     * country-dependent zip rules, and shows or hides the "af" payment option.
     */
    private void updateView(){
        // Each field is visible only when the country's billing address fields define it, that is,
        // when its getter returns non-null.
        ViewHelpers.makeVisibleIf(viewHolder.billingCountryEditText, () -> billingAddressFields.getCountry() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingNameEditText, () -> billingAddressFields.getName() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingStreetEditText, () -> billingAddressFields.getStreet1() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingStreet2EditText, () -> billingAddressFields.getStreet2() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingCityEditText, () -> billingAddressFields.getCity() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingStateEditText, () -> billingAddressFields.getState() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingZipEditText, () -> billingAddressFields.getZip() != null);
        ViewHelpers.makeVisibleIf(viewHolder.billingPhoneEditText, () -> billingAddressFields.getPhone() != null);

        // Editing a card shows its masked number and stored expiry and billing values; the CVV
        // field stays empty for the user to enter.
        if(paymentMethod != null && currentMode == MODE.EDIT_CC) {
            Address billingAddress = paymentMethod.getBillingAddress();
            PaymentMeta meta = paymentMethod.getPaymentMeta();

            viewHolder.cardNumberEditText.setupCreditCardMasked(paymentMethod);
            // The expiry shows the month and the last two digits of the year; for month "5" and
            // year "2027", substring(2) gives "27", so the field reads "5/27".
            viewHolder.expirationEditText
                    .setText(String
                            .format("%s/%s", meta.getExpirationMonth(), meta.getExpirationYear()
                                    .substring(meta.getExpirationYear().length() - 2)));
            if (billingAddress != null) {
                viewHolder.billingNameEditText.setText(billingAddress.getName());
                viewHolder.billingCityEditText.setText(billingAddress.getCity());
                viewHolder.billingStreetEditText.setText(billingAddress.getStreet());
                viewHolder.billingStreet2EditText.setText(billingAddress.getStreet2());
                viewHolder.billingZipEditText.setText(billingAddress.getZip());
                // The stored phone includes the dialing code, which is removed here because the
                // field shows it as a separate prefix.
                viewHolder.billingPhoneEditText.setText(StringUtilsKt.stripCountryCode(billingAddress.getPhone(), currentCountry.getPhoneCountryCode()));
            }
            // The CVV rule follows the stored card type, since the masked number cannot be read to
            // detect it.
            setCVVMode(meta.getCcType());
        } else if (currentMode == MODE.EDIT_PAYPAL) {
            // The non-card modes hide the card form, show their own container with the account
            // detail, and relabel the delete button.
            viewHolder.creditCardInfoContainer.setVisibility(View.GONE);
            viewHolder.paypalInfoContainer.setVisibility(View.VISIBLE);
            PMTextView payPalEmailTextView = (PMTextView) viewHolder.paypalInfoContainer.findViewById(R.id.paypal_email);
            payPalEmailTextView.setText(paymentMethod.getPaymentMeta().getPayerEmail());
            viewHolder.deleteCardButton.setText(getString(R.string.delete));
        } else if (currentMode == MODE.EDIT_GOOGLEPAY) {
            // EDIT_GOOGLEPAY reuses the PayPal container but sets no text in it.
            viewHolder.creditCardInfoContainer.setVisibility(View.GONE);
            viewHolder.paypalInfoContainer.setVisibility(View.VISIBLE);
            viewHolder.deleteCardButton.setText(getString(R.string.delete));
        } else if (currentMode == MODE.EDIT_VENMO) {
            viewHolder.creditCardInfoContainer.setVisibility(View.GONE);
            viewHolder.venmoInfoContainer.setVisibility(View.VISIBLE);
            PMTextView venmoIdTextView = (PMTextView) viewHolder.venmoInfoContainer.findViewById(R.id.venmo_id);
            venmoIdTextView.setText(paymentMethod.getPaymentMeta().getVenmoUsername());
            viewHolder.deleteCardButton.setText(getString(R.string.delete));
        } else {
            // Create modes animate the floating hints on load instead of prefilling values.
            viewHolder.cardNumberEditText.setHintAnimOnLoad(true);
            viewHolder.expirationEditText.setHintAnimOnLoad(true);
            viewHolder.billingNameEditText.setHintAnimOnLoad(true);
            viewHolder.billingCityEditText.setHintAnimOnLoad(true);
            viewHolder.billingStateEditText.setHintAnimOnLoad(true);
            viewHolder.billingStreetEditText.setHintAnimOnLoad(true);
            viewHolder.billingStreet2EditText.setHintAnimOnLoad(true);
            viewHolder.billingZipEditText.setHintAnimOnLoad(true);
            viewHolder.billingCountryEditText.setHintAnimOnLoad(true);
        }
        // Country name, zip keyboard type, zip validator and zip maximum length are rebuilt on
        // each resume so they follow a newly picked country.
        if (currentCountry != null) {
            viewHolder.billingCountryEditText.setText(currentCountry.getDisplayName());
            String countryCode = currentCountry.getCountryCode();
            viewHolder.billingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode));
            FragmentComponent component = getFragmentComponent();
            viewHolder.billingZipEditText.setValidator(new ZipCodeValidator(countryCode, component.getI18nStore()));
            viewHolder.billingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode));
        }

        if(currentState != null){
            // The state field shows the state's code, not its display name.
            viewHolder.billingStateEditText.setText(currentState.getCode());
        }

        if (isAffirmSupported()) {
            viewHolder.affirmContainer.setVisibility(View.VISIBLE);
            // The promotional amount is read once and reused by the promo text, the info icon and
            // the learn-more screen.
            final BigDecimal amount = controller.getPromotionalAmount();
            AffirmUtils.fetchPromotionForCart(amount, requireContext(), promoText -> {
                // The promo arrives asynchronously, so views are updated only if the fragment is
                // still visible when it does.
                if (isFragmentVisible()) {
                    viewHolder.affirmPromoTextView.setText(promoText, 2);
                    AffirmUtils.setAffirmInfoIcon(requireContext(), viewHolder.affirmPromoTextView.getTextView(), () -> {
                        AffirmUtils.launchProductLearMore(amount, requireActivity());
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }, getString(R.string.affirm_prefix));
            viewHolder.affirmContainer.setOnClickListener(v -> {
                hideKeyboard();
                EventTrackingManager.getInstance().track(
                        "click",
                        "button",
                        "add_affirm",
                        getTrackingScreenName(),
                        "screen",
                        getEventScreenProperties()
                );
                // Selecting the "af" payment type marks it chosen in the controller, leaves this
                // screen, then broadcasts the selection; nothing happens if the controller offers
                // no such method.
                PaymentMethodMeta affirmMethod = controller.getSupportedPaymentMethodOfType("af");
                if (affirmMethod != null) {
                    controller.onPaymentMethodSelected(PaymentMethodMetaUtilsKt.toPaymentMethod(affirmMethod));
                    PMActivity activity = getParentActivity();
                    activity.onBackPressed();
                    PMNotificationManager.fireNotification("com.dravador.intents.AFFIRM_SELECTED");
                }
            });
        } else {
            viewHolder.affirmContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True only with a controller that supports the "af" payment type and reports a non-null
     * promotional amount.
     */
    private boolean isAffirmSupported() {
        return controller != null && controller.isPaymentSupported("af") && controller.getPromotionalAmount() != null;
    }

    /**
     * Gathers card and billing error lines into one message; an empty message means valid,
     * otherwise one alert is shown and one view event is tracked per error key.
     */
    private boolean isValidInput() {
        List<String> errorKeys = new ArrayList<>();
        // Except when editing a saved card, the CVV rule is reset from the card type detected in
        // the typed number before the CVV field is checked.
        if(paymentMethod == null || currentMode != MODE.EDIT_CC){
            setCVVMode(CreditCardUtils.getCreditCardType(getContext(), viewHolder.cardNumberEditText.getText().toString()));
        }
        StringBuilder message = new StringBuilder();
        message.append(validateCCInfo(errorKeys));
        if (currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS) {
            // Billing fields are skipped only when the same-as-shipping checkbox is checked and
            // the domain flag is set, that is, when the shipping address will be copied.
            if (!viewHolder.billingCheckbox.isChecked() || !isSameDomain) {
                message.append(validateBillingInfo(errorKeys));
            }
        } else {
            message.append(validateBillingInfo(errorKeys));
        }
        if(message.toString().isEmpty()) {
            return true;
        }
        showAlertMessage(getResources().getString(R.string.incomplete_data), message.toString());
        // Each failed field sends its own alert-view event carrying its error key.
        for(String errorKey : errorKeys) {
            EventProperties<String, Object> eventProperties = getEventScreenProperties();
            eventProperties.put("error_key", errorKey);
            EventTrackingManager.getInstance().track(
                "view",
                Event.getScreenObject(
                    "alert",
                    "error_credit_card",
                    null
            ), getEventScreenInfo(), Event.merge(getEventScreenProperties(), eventProperties)
            );
        }
        return false;
    }
    /**
     * Only a type matching the localized amex string, ignoring case, switches the CVV field to the
     * amex rule; every other type uses the standard CVV rule.
     */
    private void setCVVMode(String cardType){
        if (cardType.equalsIgnoreCase(this.getString(R.string.amex))){
            viewHolder.securityCodeEditText.setMode(TextValidator.MODE.MODE_CREDIT_CARD_AMEX_CVV);
        }else{
            viewHolder.securityCodeEditText.setMode(TextValidator.MODE.MODE_CREDIT_CARD_CVV);
        }
    }

    /**
     * Each check passes the country's field definition, the entered text and a validity test to
     * AddressFieldHelperKt.isValid; a failure adds one localized line ending in a newline plus an
     * error key.
     */
    private String validateBillingInfo(List<String> errors){
        StringBuilder billingInfo = new StringBuilder();
        AddressLabels addrssLabels = currentCountry.getBillingAddressLabels();
        if(!AddressFieldHelperKt.isValid(billingAddressFields.getName(), viewHolder.billingNameEditText.getText().toString(), viewHolder.billingNameEditText::isValid)){
            billingInfo.append(getString(R.string.please_enter_your_format, addrssLabels.getName().toLowerCase(Locale.getDefault()))).append("\n");
            errors.add("invalid_name");
        }

        // The field returns the number without its prefix; the dialing code is prepended only for
        // validation.
        String practicalPhoneNumber = viewHolder.billingPhoneEditText.getText();
        // For example, a dialing code of "+1" and typed "5551234567" are validated as
        // "+15551234567".
        String phoneNumberWithPrefix = currentCountry.getPhoneCountryCode() + practicalPhoneNumber;
        if(!AddressFieldHelperKt.isValid(billingAddressFields.getPhone(), practicalPhoneNumber, () -> phoneNumberValidator.isValid(phoneNumberWithPrefix))) {
            billingInfo.append(FormatKt.getString(requireContext(), phoneNumberValidator.getError(currentCountry.getAddressLabels().getPhone()))).append("\n");
            errors.add("invalid_phone");
        }

        if(!AddressFieldHelperKt.isValid(billingAddressFields.getStreet1(), viewHolder.billingStreetEditText.getText().toString(), viewHolder.billingStreetEditText::isValid)){
           billingInfo.append(getString(R.string.please_enter_your_format, addrssLabels.getStreet1().toLowerCase(Locale.getDefault()))).append("\n");
            errors.add("invalid_street");
        }

        String street2Text = viewHolder.billingStreet2EditText.getText().toString();
        // The second street line has no field validator, so its test is only that the text is
        // non-empty.
        if(!AddressFieldHelperKt.isValid(billingAddressFields.getStreet2(), street2Text, () -> !street2Text.isEmpty())){
            billingInfo.append(getString(R.string.please_enter_your_format, addrssLabels.getStreet2().toLowerCase(Locale.getDefault()))).append("\n");
            errors.add("invalid_street2");
        }

        if(!AddressFieldHelperKt.isValid(billingAddressFields.getCity(), viewHolder.billingCityEditText.getText().toString(), viewHolder.billingCityEditText::isValid)){
           billingInfo.append(getString(R.string.please_enter_your_format, addrssLabels.getCity().toLowerCase(Locale.getDefault()))).append("\n");
            errors.add("invalid_city");
        }

        // State uses the "please select" wording because it is chosen from a picker rather than
        // typed.
        if(!AddressFieldHelperKt.isValid(billingAddressFields.getState(), viewHolder.billingStateEditText.getText().toString(), viewHolder.billingStateEditText::isValid)) {
            billingInfo.append(getString(R.string.please_select_format_error_dialog, addrssLabels.getState().toLowerCase(Locale.getDefault()))).append("\n");
            errors.add("invalid_state");
        }

        if(!AddressFieldHelperKt.isValid(billingAddressFields.getZip(), viewHolder.billingZipEditText.getText().toString(), viewHolder.billingZipEditText::isValid)){
            // The zip message comes from the field's validator, which updateView sets per country.
            billingInfo.append(viewHolder.billingZipEditText.getValidatorString()).append("\n");
            errors.add("invalid_zip");
        }

        return billingInfo.toString();
    }

    /**
     * Checks card number, expiry and CVV in that order and returns one line per failure, or an
     * empty string.
     */
    private String validateCCInfo(List<String> errors){
        String ccInfo = new String();
        // The number is not checked in EDIT_CC because the field shows the saved number masked.
        if(currentMode != MODE.EDIT_CC){
            if(!viewHolder.cardNumberEditText.isValid()){
                ccInfo += viewHolder.cardNumberEditText.getValidatorString() + "\n";
                errors.add("invalid_credit_card_number");
            }
        }
        if(!viewHolder.expirationEditText.isValid()){
            ccInfo += viewHolder.expirationEditText.getValidatorString() + "\n";
            errors.add("invalid_credit_card_expiration");
        }
        if(!viewHolder.securityCodeEditText.isValid()) {
            ccInfo += viewHolder.securityCodeEditText.getValidatorString() + "\n";
            errors.add("invalid_credit_card_cvc");
        }

        return ccInfo;
    }

    private void populateBillingAddress() {
        // With the same-as-shipping box checked in that mode the shipping address is copied whole;
        // otherwise each billing field is read from the form.
        if (currentMode == MODE.CREATE_CC_WITH_SHIPPING_ADDRESS && viewHolder.billingCheckbox.isChecked()) {
            billingAddress.copy(shippingAddress);
        } else {
            billingAddress.setName(viewHolder.billingNameEditText.getText().toString());
            billingAddress.setStreet(viewHolder.billingStreetEditText.getText().toString());
            billingAddress.setStreet2(viewHolder.billingStreet2EditText.getText().toString());
            billingAddress.setCity(viewHolder.billingCityEditText.getText().toString());

            assert currentCountry != null;
            billingAddress.setCountry(currentCountry.getCountryCode());
            // The phone is stored with the country's dialing code added back, the reverse of the
            // stripping in updateView.
            billingAddress.setPhone(StringUtilsKt.appendCountryCode(viewHolder.billingPhoneEditText.getText(), currentCountry.getPhoneCountryCode()));

            // A null currentState leaves the address's previous state value in place.
            if (currentState != null) {
                billingAddress.setState(currentState.getCode());
            }

            billingAddress.setZip(viewHolder.billingZipEditText.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the ones passed when launching the country (178) and state (179)
        // pickers in setupView.
        switch(requestCode){
            case 178:
                Bundle result = data.getBundleExtra("RETURNED_RESULTS");
                if(result != null) {
                    currentCountry = (Country) result.getParcelable("DATA_SELECTED");
                    // A new country clears the state, because states belong to the previous
                    // country.
                    currentState = null;
                }
                break;
            case 179:
                Bundle b = data.getExtras();
                String stateCode = null;
                if(b != null){
                    stateCode = b.getString("SELECTED_STATE_CODE");
                    if(stateCode != null) {
                        // The returned state code is looked up in the current country; a missing
                        // code keeps the earlier state.
                        currentState = CountryKt.getState(currentCountry, stateCode);
                    }
                }
                break;
        }
    }

    @Override
    public void handleNotification(Intent notification) {
        super.handleNotification(notification);

        String action = notification.getAction();
        // Only an attached fragment reacts, and both completion actions close the screen the same
        // way.
        if (isAdded()) {
            if (action.equals("com.dravador.intents.CREDIT_CARD_SAVE_COMPLETE") || action.equals("com.dravador.intents.CREDIT_CARD_UPDATE_COMPLETE")) {
                PMContainerActivity parentActivity = (PMContainerActivity) getActivity();
                // Back is skipped once the activity has saved its state, because fragment changes
                // after that point can fail.
                if (!parentActivity.has_onSaveInstanceState_beenCalled()) {
                    parentActivity.onBackPressed();
                }
            }
        }

    }

    /**
     * The screen's modes: two card-entry modes differing only in whether a shipping address comes
     * along, one card-edit mode, and three display-only modes for saved non-card methods.
     */
    public enum MODE {
        EDIT_CC,
        CREATE_CC,
        CREATE_CC_WITH_SHIPPING_ADDRESS,
        EDIT_PAYPAL,
        EDIT_GOOGLEPAY,
        EDIT_VENMO
    }

}

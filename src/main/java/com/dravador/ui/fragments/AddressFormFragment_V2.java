/*
 * Adds, edits or deletes one address and hands the resulting address id back to the screen that
 * launched it. onCreate builds a working copy, addressCopy, from the shared AddressFlowHandler or
 * from saved state, and picks the current country and state. onResume then runs handleUIState,
 * which acts on the form state stored in the handler. The Done button validates the fields and
 * checks the address with the server. It then either posts it or opens ConfirmAddressFragment.
 * Each PMAuth callback and each onActivityResult moves the handler's form state, so a request
 * interrupted by the OTP screen is resent on the next resume. done() resets the flow and passes
 * back the result.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.controllers.AddressFlowHandler;
import com.dravador.core.string.FormatKt;
import com.dravador.data_model.models.AddressCheckerResults;
import com.dravador.data_model.models.AddressContainer;
import com.dravador.data_model.models.AddressConverterKt;
import com.dravador.data_model.models.AddressPresentationDetails;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data.validators.PhoneNumberValidator;
import com.dravador.data_model.validators.ZipCodeValidator;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.CountryKt;
import com.dravador.models.i18n.I18n;
import com.dravador.models.i18n.I18nKt;
import com.dravador.models.i18n.State;
import com.dravador.state.StatesPickerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.addressmatch.ConfirmAddressFragment;
import com.dravador.ui.fragments.country.CountryPickerFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.AddressFieldHelperKt;
import com.dravador.utils.AddressFormHelper;
import com.dravador.utils.AddressUtils;
import com.dravador.utils.ColorConverter;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.StringUtils;
import com.dravador.utils.StringUtilsKt;
import com.dravador.utils.TextValidator;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.input.filters.ZipFieldHelpers;
import com.dravador.utils.view_holders.AddressFormViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The form state lives in the AddressFlowHandler singleton rather than in this fragment, so it
 * outlasts this instance. Every async callback writes the next state and calls handleUIState only
 * while the fragment is visible. Otherwise the next onResume acts on that state.
 */
public class AddressFormFragment_V2 extends PMFragment {

    /**
     * Built once per view in setupView from the labels and field settings of the country current
     * at that moment. validateShippingInfo and populateViews both read those settings from it.
     */
    private AddressFormHelper addressFormHelper;

    I18nStore i18nStore ;

    /**
     * Working copy that every edit goes into. onCreate fills it from the selected container or
     * from the saved JSON, onPause refreshes it from the text fields, and postAddress sends it to
     * the server.
     */
    private Address addressCopy = new Address();
    private Country currentCountry;
    /**
     * When null, the state typed into the state field is resolved against currentCountry instead.
     * When set, its code takes priority over that typed text.
     */
    private State currentState;

    LinearLayout defaultAddressLayout;

    private AddressFormViewHolder viewHolder;

    /**
     * Holds the address chosen in ConfirmAddressFragment between onActivityResult and
     * addressPicked. It is set back to null after use so that the address is posted only once.
     */
    private Address updatedShippingAddress = null;
    /**
     * Set after a successful add (from the response id) or a successful update (from the container
     * id). It is also used by setOtherAddressListener. done() returns RESULT_CANCELED when it is
     * still empty and nothing was deleted.
     */
    String selectedAddressId;
    /**
     * Mirrors the make-default checkbox through onCheckedChangeListener, and starts from
     * isDefaultShippingAddress. postAddress sends it as is_default_shipping in order and offer
     * flows.
     */
    boolean isChecked;

    /**
     * Set only by the ADDRESS_DELETED state. done() returns RESULT_OK whenever it is true, even
     * with no address id.
     */
    boolean isDeleted = false;

    AddressContainer addressContainer;
    AddressPresentationDetails addressPresentationDetails;

    RelativeLayout presentationLayout;
    PMTextView presentationText;
    AddressFlowHandler addressFlowHandler;

    private PhoneNumberValidator phoneNumberValidator;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The handler is a shared instance, so the selected address, the flow type and the form
        // state are all read from state set up by whoever launched this screen.
        addressFlowHandler = AddressFlowHandler.getInstance();
        addressContainer = addressFlowHandler.getSelectedAddress();
        i18nStore = getFragmentComponent().getI18nStore();
        this.phoneNumberValidator = getFragmentComponent().phoneNumberValidator();

        I18n i18n = i18nStore.getI18n();
        if(addressContainer != null)  {
            // The container's address is copied into addressCopy so that the form works on
            // addressCopy. A new address with no container keeps the empty Address created at
            // field initialisation.
            addressCopy.copy(addressContainer.getAddress());
            // Presentation details are looked up only for a saved address that has an id. When
            // there is none, populateViews hides the banner.
            if(addressContainer.getId() != null)
            addressPresentationDetails = addressFlowHandler.getAddressPresentationDetails(addressContainer.getId());
        }

        isChecked = isDefaultShippingAddress();
        // Restored values replace those taken from the container. The keys here must match the
        // ones written in onSaveInstanceState.
        if(savedInstanceState != null) {
            String addressString = savedInstanceState.getString("SHIPPING_ADDRESS");
            if(!TextUtils.isEmpty(addressString)) {
                // An empty or missing JSON string keeps the copy made from the container above.
                addressCopy = StringUtils.fromJson(addressString,Address.class);
            }

            String countryCode = savedInstanceState.getString("SELECTED_COUNTRY_CODE");
            String stateCode = savedInstanceState.getString("SELECTED_STATE_CODE");

            // The state is restored only together with its country, because a state code is looked
            // up within a country.
            if(countryCode != null) {
                this.currentCountry = I18nKt.getCountry(i18n, countryCode);
                if(stateCode != null) {
                    this.currentState = CountryKt.getState(this.currentCountry, stateCode);
                }
            }
        } else {
            // A new address starts from the best supported country code. An existing address must
            // already carry a country, otherwise requireNonNull throws here.
            if(addressFlowHandler.isNewAddress()) {
                this.currentCountry = I18nKt.getCountry(i18n, getCountryCode());
            } else {
                    this.currentCountry = I18nKt.getCountry(i18n, Objects.requireNonNull(addressCopy.getCountry()));
                    String stateCode = addressCopy.getState();
                    if (stateCode != null) {
                        this.currentState = CountryKt.lookupState(this.currentCountry, stateCode);
                    }
            }

            // Auto-fill of the name runs only on a fresh start, not on restore. It fills the name
            // only when it is blank, using the session's trimmed full name.
            if(FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
                if(TextUtils.isEmpty(addressCopy.getName())) {
                    addressCopy.setName(PMApplicationSession.GetPMSession().getFullName().trim());
                }
            }
        }
    }

    /**
     * Passes the home domain's default country code, or null when there is no homeDomain, to
     * AddressUtils.getBestSupportedCountryCode. The handler's supported codes and its default code
     * are passed along with it. The chosen code is whatever that helper returns.
     */
    private String getCountryCode() {
        String userHomeCountryCode = this.homeDomain != null ? this.homeDomain.getDefaultCountryCode() : null;
        return AddressUtils.getBestSupportedCountryCode(
                userHomeCountryCode,
                addressFlowHandler.getSupportedCountryCodes(),
                addressFlowHandler.getDefaultCountryCode()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without attaching it to the container. setupView must run here,
        // because onViewCreated and populateViews rely on the viewHolder it fills.
        View view = inflater.inflate(R.layout.address_form_fragment_v2, container, false);
        this.setupView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone field's length limit depends on the country's code with the prefix included. A
        // null currentCountry throws here.
        viewHolder.phoneNumberEditText.setMaxLength(PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(Objects.requireNonNull(this.currentCountry).getCountryCode()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the working copy and the selected codes under the same keys that onCreate reads
        // back. The country and state keys are left out when those fields are null.
        outState.putString("SHIPPING_ADDRESS", this.addressCopy.getJsonString());

        if(this.currentCountry != null) {
            outState.putString("SELECTED_COUNTRY_CODE", this.currentCountry.getCountryCode());
        }
        if(this.currentState  != null) {
            outState.putString("SELECTED_STATE_CODE", this.currentState.getCode());
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // onActivityResult is delivered before onResume, so the state it sets (for example
        // ADDRESS_PICKED or ADD_ADDRESS) is acted on here.
        handleUIState();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Copies the field text into addressCopy, so that populateViews on the next resume refills
        // the fields from it rather than losing edits.
        populateShippingAddress();
    }


    @Override
    public boolean handleBack() {
        // On the first back press, this tracks the event, passes back results through done() and
        // consumes the press. Once returnedResults is true, it returns false and leaves back
        // handling to the caller.
        if(!this.returnedResults) {
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "back"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            this.done();
            return true;
        }
        return false;
    }

    /**
     * Acts on the handler's form state. Each recursive call first sets SHOW_FORM or DONE, and
     * neither of those recurses, so recursion is at most one level deep.
     */
    private void handleUIState() {
        switch(this.addressFlowHandler.getCurrentFormState()) {
            case SHOW_FORM:
                this.populateViews();
                break;
            // An OTP state still present on resume means computeOTPSuccessState did not turn it
            // into a retry. The form is therefore shown again.
            case OTP_SHOWN_FOR_ADD:
            case OTP_SHOWN_FOR_UPDATE:
            case OTP_SHOWN_FOR_DELETE:
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                this.handleUIState();
                break;
            case OTP_SUCCESS:
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                this.handleUIState();
                break;
            // The picked address is posted only after the fields are refreshed. addressPicked does
            // nothing when no picked address is pending.
            case ADDRESS_PICKED:
                this.populateViews();
                this.addressPicked();
                break;
            // Marks the deletion before switching to DONE, so that done() reports ADDRESS_DELETED
            // as true and returns RESULT_OK.
            case ADDRESS_DELETED:
                this.isDeleted = true;
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DONE);
                this.handleUIState();
                break;
            case SET_OTHER_ADDRES:
                this.setOtherAddress();
                break;
            // ADD_ADDRESS and UPDATE_ADDRESS come from computeOTPSuccessState after an OTP result.
            // postAddress resends addressCopy and chooses add or update by isNewAddress.
            case ADD_ADDRESS:
                this.postAddress();
                break;
            case UPDATE_ADDRESS:
                this.postAddress();
                break;
            case DELETE_ADDRESS:
                this.deleteAddress();
                break;
            // Request in flight: only the progress dialog is shown again. The request's callback
            // moves the state on.
            case UPDATING_ADDRESS:
                showProgressDialogWithMessage(getString(R.string.updating));
                break;
            case ADDING_ADDRESS:
                showProgressDialogWithMessage(getString(R.string.loading));
                break;
            case DELETING_ADDRESS:
                showProgressDialogWithMessage(getString(R.string.deleting));
                break;
            case DONE:
                this.done();
                break;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        String nextButtonText;
        if(this.addressFlowHandler.isNewAddress()) {
            setTitle(getString(R.string.add_address));
            nextButtonText = getString(R.string.done);
        } else {
            setTitle(getString(R.string.edit_address));
            nextButtonText = getString(R.string.update);
        }
        getToolbar().setNextActionButton(nextButtonText, nextButtonListener);
    }

    /**
     * Checks the address only after local validation passes. When the checkbox is shown and the
     * user unchecks it on the current default shipping address, a confirmation dialog comes first.
     * Yes continues with the box unchecked. No ticks it again and stops without checking.
     */
    private View.OnClickListener nextButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "done"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            if(isValidInput()) {
                boolean checked = viewHolder.makeDefaultCheckBox.isChecked();
                if(addressFlowHandler.showShippingCheckbox() &&
                        isDefaultShippingAddress() &&
                        !checked) {
                    // Show Confirmation Message
                    showConfirmationMessage("",
                            getString(R.string.default_address_removal_confirmation_message),
                            getString(R.string.yes_remove),
                            getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    switch(which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Remove as default address
                                            checkAddressValidity();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            viewHolder.makeDefaultCheckBox.setChecked(true);
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            });
                } else {
                    checkAddressValidity();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the shared form state in place while an OTP step is pending, so it outlasts this
        // instance. Any other state is reset so the next form starts clean.
        if(this.addressFlowHandler.getCurrentFormState() != AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_ADD &&
                this.addressFlowHandler.getCurrentFormState() != AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_UPDATE &&
                this.addressFlowHandler.getCurrentFormState() != AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_DELETE
                ) {
            addressFlowHandler.resetFormState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK)
        {
            // The request codes match the launches in this class: 115 is ConfirmAddressFragment,
            // 178 the country picker and 179 the state picker. 140 reaches only
            // computeOTPSuccessState.
            switch(requestCode) {
                case 140: {
                    this.computeOTPSuccessState();
                    break;
                }
                case 115: {
                    // Converts the picked address to the older Address model. It stays pending in
                    // updatedShippingAddress until onResume reaches ADDRESS_PICKED.
                    com.dravador.models.address.Address selectedAddress = data.getParcelableExtra("SELECTED_ADDRESS");
                    this.updatedShippingAddress = AddressConverterKt.toOld(selectedAddress);
                    this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.ADDRESS_PICKED);
                    break;
                }
                case 178: {
                    Bundle b = data.getBundleExtra("RETURNED_RESULTS");
                    if(b != null) {
                        this.currentCountry = b.getParcelable("DATA_SELECTED");
                        // A state belongs to a country, so choosing a country clears both the
                        // selected state and the state stored in the copy.
                        this.currentState = null;
                        this.addressCopy.setCountry(this.currentCountry.getCountryCode());
                        this.addressCopy.setState(null);
                    }
                    break;
                }
                case 179: {
                    Bundle b = data.getExtras();
                    if(b != null) {
                        String stateCode = b.getString("SELECTED_STATE_CODE");
                        if(stateCode != null) {
                            // A state code is applied only when a country is known, because it is
                            // resolved within currentCountry.
                            if(this.currentCountry != null) {
                                this.currentState = CountryKt.getState(this.currentCountry, stateCode);
                                this.addressCopy.setState(stateCode);
                            }
                        }
                    }
                    break;
                }

            }
        }
        else
            this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
    }

    @Override
    public String getTrackingScreenName()
    {
        return addressFlowHandler.isNewAddress() ? "add_address" : "edit_address";
    }

    private void populateShippingAddress()
    {
        // Reads every field into addressCopy. The state code comes from the picked state if there
        // is one, otherwise from the typed text matched in upper case. For example, typing "ny"
        // looks up "NY"; when no state matches, the copy's state becomes null.
        this.addressCopy.setName(viewHolder.shippingNameEditText.getText().toString());
        this.addressCopy.setStreet(viewHolder.shippingStreetEditText.getText().toString());
        this.addressCopy.setStreet2(viewHolder.shippingStreet2EditText.getText().toString());
        this.addressCopy.setCity(viewHolder.shippingCityEditText.getText().toString());
        Country country = Objects.requireNonNull(this.currentCountry);
        this.addressCopy.setCountry(country.getCountryCode());

        String stateCode;

        if(this.currentState != null) {
            stateCode = this.currentState.getCode();
        } else {
            String state = viewHolder.shippingStateEditText.getText().toString();
            State resolvedState = CountryKt.getStateOrNull(this.currentCountry, state.toUpperCase());
            stateCode = (resolvedState != null) ? resolvedState.getCode() : null;
        }

        this.addressCopy.setState(stateCode);
        this.addressCopy.setZip(viewHolder.shippingZipEditText.getText().toString());
        // The phone field holds only the local part, so the country's phone code is added through
        // appendCountryCode before storing. This is the reverse of stripCountryCode in
        // populateViews.
        this.addressCopy.setPhone(StringUtilsKt.appendCountryCode(Objects.requireNonNull(viewHolder.phoneNumberEditText.getText()), country.getPhoneCountryCode()));
    }

    private boolean isValidInput() {
        // An empty message from validateShippingInfo means every field passed. Otherwise all
        // errors are shown in one alert and the submit stops.
        String message = new String();

        message = message + validateShippingInfo();

        if (!message.isEmpty()) {
            showAlertMessage(null, message);
            return false;
        }
        return true;
    }

    private String validateShippingInfo() {
        // Runs every field check without stopping at the first failure. Each failure adds one line
        // to the message and one key to errorKeys, and each key is tracked as its own error event.
        final ArrayList<String> errorKeys = new ArrayList<>();
        StringBuilder errorMsgBuilder = new StringBuilder();

        // AddressFieldHelperKt.isValid receives the country's setting for the field, the entered
        // text and a check to run. The result therefore depends on that setting as well as on the
        // check.
        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getName(), viewHolder.shippingNameEditText.getText().toString(), viewHolder.shippingNameEditText::isValid)) {
            errorMsgBuilder.append(getString(R.string.please_enter_your_format, addressFormHelper.getAddressLabels().getName().toLowerCase(Locale.getDefault())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_name");
        }

        String phoneNumberStr = viewHolder.phoneNumberEditText.getText();
        // The phone validator is given the number with the country's phone code in front, while
        // the field setting is given the local part only.
        String fullPhoneNumber = Objects.requireNonNull(this.currentCountry).getPhoneCountryCode() + phoneNumberStr;

        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getPhone(), phoneNumberStr, () -> this.phoneNumberValidator.isValid(fullPhoneNumber))) {
            errorMsgBuilder.append(FormatKt.getString(requireContext(), this.phoneNumberValidator.getError(this.addressFormHelper.getAddressLabels().getPhone())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_phone");
        }

        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getStreet1(), viewHolder.shippingStreetEditText.getText().toString(), viewHolder.shippingStreetEditText::isValid)) {
            errorMsgBuilder.append(getString(R.string.please_enter_your_format, addressFormHelper.getAddressLabels().getStreet1().toLowerCase(Locale.getDefault())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_street");
        }

        String street2 = viewHolder.shippingStreet2EditText.getText().toString();
        // Street 2 has no field validator of its own, so its check is only that it is not empty.
        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getStreet2(), viewHolder.shippingStreet2EditText.getText().toString(), () -> !street2.isEmpty())) {
            errorMsgBuilder.append(getString(R.string.please_enter_your_format, addressFormHelper.getAddressLabels().getStreet2().toLowerCase(Locale.getDefault())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_street2");
        }

        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getCity(), viewHolder.shippingCityEditText.getText().toString(), viewHolder.shippingCityEditText::isValid)) {
            errorMsgBuilder.append(getString(R.string.please_enter_your_format, addressFormHelper.getAddressLabels().getCity().toLowerCase(Locale.getDefault())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_city");
        }


        // Resolves the state exactly as populateShippingAddress does. A state that passes here is
        // therefore one that will be stored as a code.
        String nonPickerStateResolvedCode;
        if(this.currentState != null) {
            nonPickerStateResolvedCode = this.currentState.getCode();
        } else {
            String state = viewHolder.shippingStateEditText.getText().toString();
            State resolvedState = CountryKt.getStateOrNull(this.currentCountry, state.toUpperCase());
            nonPickerStateResolvedCode = (resolvedState != null) ? resolvedState.getCode() : null;
        }

        // Empty resolved code fails the check: with no picked state, text matching no state of the
        // country yields a null code.
        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getState(), nonPickerStateResolvedCode, () -> !TextUtils.isEmpty(nonPickerStateResolvedCode))) {
            errorMsgBuilder.append(getString(R.string.please_select_format_error_dialog, addressFormHelper.getAddressLabels().getState().toLowerCase(Locale.getDefault())));
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_state");
        }
        if(!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getZip(), viewHolder.shippingZipEditText.getText().toString(), viewHolder.shippingZipEditText::isValid)) {
            // The zip error text comes from the zip field's own validator, which populateViews
            // sets per country.
            errorMsgBuilder.append(viewHolder.shippingZipEditText.getValidatorString());
            errorMsgBuilder.append("\n");
            errorKeys.add("invalid_zip");
        }

        for(String errorKey : errorKeys) {
            EventProperties<String, Object> properties = getEventScreenProperties();
            // Every tracked error event carries the screen properties plus one error_key. With two
            // failing fields, two separate events are sent.
            properties.put("error_key", errorKey);
            EventTrackingManager.getInstance().track(
                    "view",
                    Event.getScreenObject("alert", "error_address", null),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), properties)
            );
        }

        return errorMsgBuilder.toString();
    }

    private void checkAddressValidity() {
        // The fields are copied into addressCopy first, so the server checks what is on screen
        // now.
        populateShippingAddress();
        showProgressDialogWithMessage(getString(R.string.validating_address));
        PMApiV2.getAddressConfirmation(this.addressCopy, this.addressFlowHandler.getFlowType(),
                addressCheckerResultsResponse -> {
                    // Results that arrive after the fragment stops being visible are ignored.
                    if (isFragmentVisible()) {
                        hideProgressDialog();
                        if (!addressCheckerResultsResponse.hasError()) {
                            AddressCheckerResults res = (AddressCheckerResults)addressCheckerResultsResponse.data;
                            // Only status "exact_match_found" posts the address directly. Any
                            // other status sends the user to confirm or pick an address, and that
                            // result comes back as request 115.
                            if (!res.status.equals("exact_match_found")) {
                                fireAddressPickerFragment(res);
                            } else {
                                postAddress();
                            }
                        }  else {
                            // On failure the form state is left unchanged and the user stays on
                            // the form with the error shown.
                            this.showError(new ActionErrorContext(addressCheckerResultsResponse.apiError, null, this.getString(R.string.error), ActionErrorContext.Severity.HIGH));
                        }
                    }
                });
    }

    private void fireAddressPickerFragment(AddressCheckerResults addressCheckerResults) {
        Bundle bundle = new Bundle();
        // Converts the checker results to the newer model, using the i18n store, before handing
        // them to ConfirmAddressFragment.
        bundle.putParcelable("ADDRESS_CHECKER_RESULT", AddressConverterKt.toNew(addressCheckerResults, getFragmentComponent().getI18nStore()));
        ((PMActivity) getActivity()).launchFragmentForResult(bundle, ConfirmAddressFragment.class, null, this, 115);
    }

    private void setupView(final View view) {
        // The helper is given this viewHolder object before its fields are bound. Because it holds
        // the same object, it sees the views assigned below when populateViews later applies
        // labels and field states.
        viewHolder = new AddressFormViewHolder();

        this.addressFormHelper = new AddressFormHelper(
                this.viewHolder,
                this.currentCountry.getAddressLabels(),
                this.currentCountry.getShippingAddressFields()
        );
        viewHolder.shippingAddressLayout = view.findViewById(R.id.shippingInfoForm);
        viewHolder.countryEditText = view.findViewById(R.id.countryPickerEditText);
        viewHolder.shippingNameEditText = view.findViewById(R.id.shippingNameEditText);
        viewHolder.shippingStreetEditText = view.findViewById(R.id.shippingStreetEditText);
        viewHolder.shippingStreet2EditText = view.findViewById(R.id.shippingStreet2EditText);
        viewHolder.shippingCityEditText = view.findViewById(R.id.shippingCityEditText);
        viewHolder.shippingStateEditText = view.findViewById(R.id.shippingStateEditText);
        viewHolder.shippingZipEditText = view.findViewById(R.id.shippingZipEditText);
        viewHolder.deleteAddressButton = view.findViewById(R.id.delete_address_button);
        viewHolder.makeDefaultCheckBox = view.findViewById(R.id.address_checkbox);
        viewHolder.phoneNumberEditText = view.findViewById(R.id.shipping_phone_number);

        Country country = Objects.requireNonNull(this.currentCountry);

        String countryCode = country.getPhoneCountryCode();
        // The phone code is shown as a fixed prefix, which is why the stored phone has it added
        // and removed around the field.
        viewHolder.phoneNumberEditText.setPrefixText(countryCode);

        // Street suggestions and the clear-street tracking are set up only when address auto-fill
        // is enabled.
        if(FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
            setAddressAutoComplete();
            viewHolder.shippingStreetEditText.setOnClearListener(txt -> {
                viewHolder.shippingStreetEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_street"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
            });
        }

        // Opens the state picker with the current country and state. The result returns as request
        // 179. Nothing is launched when the fragment has no activity.
        viewHolder.shippingStateEditText.setOnSelectListener(new PMEditTextFloatingLabel.OnSelectListener() {
            public void onSelect(PMEditTextFloatingLabel v) {
                PMActivity activity = (PMActivity) getActivity();
                Bundle bundle = null;
                if(activity != null) {
                    bundle = new Bundle();
                    if(currentCountry != null) {
                        bundle.putString("ARGUMENT_COUNTRY_CODE", currentCountry.getCountryCode());
                    }
                    if(currentState != null) {
                        bundle.putString("SELECTED_STATE_CODE", currentState.getCode());
                    }
                    activity.launchFragmentForResult(bundle, StatesPickerFragment.class, null, AddressFormFragment_V2.this, 179);
                }
            }
        });

        viewHolder.shippingAddressLayout.setVisibility(View.VISIBLE);

        viewHolder.deleteAddressButton.setOnClickListener(deleteClickListener);
        viewHolder.makeDefaultCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);

        presentationLayout = view.findViewById(R.id.presentation_layout);
        presentationText = view.findViewById(R.id.presentation_text);
        defaultAddressLayout = view.findViewById(R.id.make_default_address_layout);

        // Opens the country picker with the current code and the supported codes as preferred.
        // They are copied into an ArrayList because putStringArrayList takes that type. The result
        // returns as request 178.
        viewHolder.countryEditText.setOnSelectListener(new PMEditTextFloatingLabel.OnSelectListener() {
            public void onSelect(PMEditTextFloatingLabel v) {
                PMActivity activity = getParentActivity();
                String code = currentCountry != null ? currentCountry.getCountryCode() : null;
                Bundle bundle = new Bundle();
                bundle.putString("SELECTED_COUNTRY_CODE", code);
                List<String> supportedCountryCodes = addressFlowHandler.getSupportedCountryCodes();
                bundle.putStringArrayList("PREFERRED_COUNTRY_CODES", new ArrayList<>(supportedCountryCodes));
                activity.launchFragmentForResult(bundle, CountryPickerFragment.class, null, AddressFormFragment_V2.this, 178);
            }
        });

    }

    private void setAddressAutoComplete() {
        // A chosen suggestion fills only the city, state and zip fields that the suggestion
        // actually has. The state is also stored in currentState, so it takes priority over the
        // typed text. The zip is set only when the field's ZipCodeValidator accepts it.
        viewHolder.shippingStreetEditText.initSuggestions(this, Objects.requireNonNull(this.currentCountry).getCountryCode(), (suggestionNumber, suggestionText, addressInfo) -> {
            if(!TextUtils.isEmpty(addressInfo.getCity())) {
                viewHolder.shippingCityEditText.setText(addressInfo.getCity());
            }

            if(!TextUtils.isEmpty(addressInfo.getState())) {
                viewHolder.shippingStateEditText.setText(addressInfo.getState());
                this.currentState = CountryKt.getState(this.currentCountry, addressInfo.getState());
            }

            if(!TextUtils.isEmpty(addressInfo.getZip())) {
                TextValidator validator = viewHolder.shippingZipEditText.getValidator();
                if (validator != null && validator instanceof ZipCodeValidator) {
                    if(((ZipCodeValidator)validator).isValid(addressInfo.getZip())) {
                        viewHolder.shippingZipEditText.setText(addressInfo.getZip());
                    }
                }
            }

            EventProperties<String, Object> properties = getEventScreenProperties();
            properties.put("content_position", suggestionNumber);
            // The length of the suggestion text is what gets tracked as unit_position.
            properties.put("unit_position", suggestionText.length());

            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("list_item", "selected_address"),
                    getEventScreenInfo(),
                    properties
            );
        });
    }

    public void populateViews() {
        // The labels and the per-field settings from the country are applied before the fields are
        // filled.
        this.addressFormHelper.applyAddressLabels();
        this.addressFormHelper.applyFieldStates();

        viewHolder.shippingCityEditText.setText(addressCopy.getCity());
        viewHolder.shippingNameEditText.setText(addressCopy.getName());
        // The phone code is removed before display, because the field shows it as a prefix.
        viewHolder.phoneNumberEditText.setText(StringUtilsKt.stripCountryCode(addressCopy.getPhone(), Objects.requireNonNull(this.currentCountry).getPhoneCountryCode()));

        if(FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
            // The clear listener is attached again on each call, because populateViews runs on
            // every resume in SHOW_FORM.
            viewHolder.shippingNameEditText.setOnClearListener(txt -> {
                viewHolder.shippingNameEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_full_name"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
            });
        }

        // The state field first shows the stored state. Further down, the text is replaced by the
        // picked state's code when currentState is set.
        viewHolder.shippingStateEditText.setText(addressCopy.getState());
        viewHolder.shippingStreetEditText.setText(addressCopy.getStreet());
        viewHolder.shippingStreet2EditText.setText(addressCopy.getStreet2());
        viewHolder.shippingZipEditText.setText(addressCopy.getZip());

        // The delete button shows only when the flow allows it and an existing address is being
        // edited.
        if(addressFlowHandler.showDeleteButton()) {
            if (addressFlowHandler.isNewAddress()) {
                //ADD New address scenario
                viewHolder.deleteAddressButton.setVisibility(View.GONE);
            } else {
                //Edit address scenario
                viewHolder.deleteAddressButton.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.deleteAddressButton.setVisibility(View.GONE);
        }

        if(addressFlowHandler.showShippingCheckbox()) {
            defaultAddressLayout.setVisibility(View.VISIBLE);
            // The checkbox takes isChecked, so a value chosen before a pause or picker launch is
            // kept.
            viewHolder.makeDefaultCheckBox.setChecked(isChecked);
        } else {
            defaultAddressLayout.setVisibility(View.GONE);
        }

        if (addressPresentationDetails != null && !TextUtils.isEmpty(addressPresentationDetails.getText())){
            presentationLayout.setVisibility(View.VISIBLE);

            // Default colours are read from colour resources as ColorDrawables. They are used when
            // the hex strings from the presentation details cannot be converted.
            int textColor = ((ColorDrawable)getResources().getDrawable(R.color.textColorWhite)).getColor();
            int bgColor = ((ColorDrawable)getResources().getDrawable(R.color.bgColorLightBurgundy)).getColor();

            // The banner text is treated as HTML. Its text colour changes only when a colour is
            // given, while the background always goes through the converter with its fallback.
            presentationText.setText(Html.fromHtml(addressPresentationDetails.getText()));

            if (addressPresentationDetails.getTextColor() != null){
                presentationText.setTextColor(ColorConverter.getColorValueFromHexString(addressPresentationDetails.getTextColor(), textColor));
            }

            presentationLayout.setBackgroundColor(ColorConverter.getColorValueFromHexString(addressPresentationDetails.getBGColor(), bgColor));

        } else {
            presentationLayout.setVisibility(View.GONE);
        }

        // The country can be changed only when adding an address and the flow offers more than one
        // country code.
        if(addressFlowHandler.isNewAddress()) {
            if(addressFlowHandler.hasManyCountryCodes()) {
                viewHolder.countryEditText.enable();
            } else {
                viewHolder.countryEditText.disable();
            }
        } else {
            // If it's an existing address, we should not be able to change the country.
            viewHolder.countryEditText.disable();
        }

        if(this.currentCountry != null) {
            viewHolder.countryEditText.setText(this.currentCountry.getDisplayName());
            String countryCode = this.currentCountry.getCountryCode();
            // Keyboard type, zip validator and maximum length all follow the current country.
            // After a country change they are set up again on the next resume.
            viewHolder.shippingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode));
            viewHolder.shippingZipEditText.setValidator(new ZipCodeValidator(countryCode, i18nStore));
            viewHolder.shippingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode));
        }

        if(this.currentState != null) {
            viewHolder.shippingStateEditText.setText(this.currentState.getCode());
        }
    }

    private void addressPicked() {
        // Posts the address chosen in ConfirmAddressFragment in place of the typed one. Clearing
        // the field afterwards stops a later ADDRESS_PICKED from posting it again.
        if(this.updatedShippingAddress != null) {
            this.addressCopy.copy(this.updatedShippingAddress);
            this.updatedShippingAddress = null;
            this.postAddress();
        }

    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AddressFormFragment_V2.this.isChecked = isChecked;
        }
    };

    private View.OnClickListener deleteClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            String title = getString(R.string.address_delete_alert_title);
            // This may be null when the address is not the other kind of default; the dialog is
            // then shown with a null message.
            String message = getAlertDescription();
            showConfirmationMessage(title,
                    message,
                    getString(R.string.yes_delete),
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (id == DialogInterface.BUTTON_POSITIVE) {
                                deleteAddress();
                            }
                            dialog.dismiss();
                        }
                    });
        }
    };

    /**
     * In the shipping flow, the message names the return role when this address is the default
     * return address. In other flows it names the shipping role when this address is the default
     * shipping address. Otherwise it returns null.
     */
    private String getAlertDescription() {
        String message = getString(R.string.address_delete_alert_message);
        String description = null;
        String name = null;
        if(addressFlowHandler.isShippingAddressFlow()) {
            AddressContainer defaultReturnAddress = addressFlowHandler.getDefaultReturnAddress();
            // Compares ids, so defaultReturnAddress needs a non-null id and addressContainer must
            // be set.
            if(defaultReturnAddress != null && defaultReturnAddress.getId().equals(addressContainer.getId()))
                name = getString(R.string.return_label).toLowerCase();
            if(!TextUtils.isEmpty(name))
                description = String.format(message, name);
        } else {
            AddressContainer defaultShipAddress = addressFlowHandler.getDefaultShipingAddress();
            if(defaultShipAddress != null && defaultShipAddress.getId().equals(addressContainer.getId()))
                name = getString(R.string.shipping).toLowerCase();
            if(!TextUtils.isEmpty(name))
                description = String.format(message, name);
        }
        return description;
    }

    /**
     * True only when the current country equals the home domain's default country and the flow
     * lacks the opposite kind of default address. For example, saving in the shipping flow with no
     * default return address offers to use it for returns as well.
     */
    private boolean shouldSetOtherAddress() {
        if(this.homeDomain != null && Objects.equals(
                I18nKt.getCountry(
                        this.i18nStore.getI18n(),
                        this.homeDomain.getDefaultCountryCode()
                ),
                this.currentCountry
        )) {
            if(addressFlowHandler.isShippingAddressFlow()) {
                if(addressFlowHandler.getDefaultReturnAddress() == null) {
                    return true;
                }
            } else if(addressFlowHandler.isReturnAddressFlow()){
                if(addressFlowHandler.getDefaultShipingAddress() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    private DialogInterface.OnClickListener setOtherAddressListener = new DialogInterface.OnClickListener() {
        // Yes makes the saved address the other kind of default through postSelectedAddress, using
        // the addressHash prepared by setOtherAddress. No ends the form at once.
        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case DialogInterface.BUTTON_POSITIVE:
                    postSelectedAddress(selectedAddressId, addressHash);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DONE);
                    handleUIState();
                    break;
            }
            dialog.dismiss();
        }
    };

    /**
     * Filled by setOtherAddress before its dialog is shown; read by setOtherAddressListener.
     */
    private Map addressHash;

    private void setOtherAddress() {
        String message = getString(R.string.set_other_address_message);
        String formattedMessage = null;

        // The props mark the address as the opposite default of the current flow. The dialog text
        // names that role.
        addressHash = new HashMap();
        addressHash.put("validation_required", false);

        if(this.addressFlowHandler.isShippingAddressFlow()) {
            formattedMessage = String.format(message, getString(R.string.return_label).toLowerCase());
            addressHash.put("is_default_return", true);
        } else {
            addressHash.put("is_default_shipping", true);
            formattedMessage = String.format(message, getString(R.string.shipping).toLowerCase());
        }

        showConfirmationMessage(null, formattedMessage, this.setOtherAddressListener);
    }

    /**
     * Becomes true in done(), after which handleBack stops consuming back presses.
     */
    private boolean returnedResults = false;

    private void postAddress() {

        Map props = new HashMap();

        // A new address is always treated as the default. An existing one counts as the default
        // only when its id equals the flow's current default id.
        boolean isDefaultAddress = this.addressFlowHandler.isNewAddress() ? true :
                TextUtils.equals(this.addressContainer.getId(), this.addressFlowHandler.getCurrentDefaultAddressId());

        // The checks run in order and only the first that matches sets a flag. A non-default
        // address in the shipping or return flow falls through to the order and offer checks. In
        // those flows the checkbox decides is_default_shipping; otherwise no default flag is sent.
        if(this.addressFlowHandler.isShippingAddressFlow() && isDefaultAddress) {
            props.put("is_default_shipping", true);
        } else if (this.addressFlowHandler.isReturnAddressFlow() && isDefaultAddress) {
            props.put("is_default_return", true);
        } else if (this.addressFlowHandler.isOrderFlow()) {
            props.put("is_default_shipping", this.isChecked);
        } else if (this.addressFlowHandler.isOfferFlow()) {
            props.put("is_default_shipping", this.isChecked);
        }

        // The address is sent as a JSON string. validation_required is false because the address
        // was checked by checkAddressValidity or picked in ConfirmAddressFragment beforehand.
        props.put("address", addressCopy.getJsonString());
        props.put("flow_type", addressFlowHandler.getFlowType());
        props.put("validation_required", false);

        if(this.addressFlowHandler.isNewAddress()) {
            postNewAddress(props);
        } else {
            postAddressUpdate(this.addressContainer.getId(), props);
        }
    }

    private void postAddressUpdate(String id, final Map props) {
        // Recording UPDATING_ADDRESS lets a resume during the request show the progress dialog
        // again instead of the form.
        showProgressDialogWithMessage(getString(R.string.updating));
        this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.UPDATING_ADDRESS);
        PMApiV2.postUpdateAddress(id, props, new PMAuth<Void>(this) {
            @Override
            public void handlePMAuthResponse(PMApiResponse<Void> response) {
                hideProgressDialog();
                if (!response.hasError()) {
                    // On success the next state is SET_OTHER_ADDRES or DONE. It is applied at once
                    // when visible, or on the next resume.
                    if(shouldSetOtherAddress()) {
                        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SET_OTHER_ADDRES);
                    } else {
                        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DONE);
                    }

                    addressFlowHandler.setHasAddressChanged(true);
                    selectedAddressId = addressContainer.getId();
                    if(isFragmentVisible()) {
                        handleUIState();
                    }
                } else {
                    // On failure the state returns to SHOW_FORM, so the next resume shows the
                    // editable form.
                    addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                    if(isFragmentVisible()) {
                        showError(new ActionErrorContext(response.apiError, null, getString(R.string.error), ActionErrorContext.Severity.HIGH));
                    }
                }
            }

            @Override
            public void handlePMAuthInitiated() {
                // The update was held for OTP. onActivityResult with code 140 turns this state
                // into UPDATE_ADDRESS, and the resumed handleUIState resends the update.
                addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_UPDATE);
            }
        });
    }

    private void postNewAddress(final Map props) {
        showProgressDialogWithMessage(getString(R.string.loading));
        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.ADDING_ADDRESS);

        PMApiV2.postNewAddress(props, new PMAuth<HashMap>(this) {
            @Override
            public void handlePMAuthResponse(PMApiResponse<HashMap> response) {
                hideProgressDialog();
                if (!response.hasError()) {

                    PMApiResponse<HashMap> custResponse = response;
                    // The new address id is read from the "data" map of the response; an id of any
                    // type is kept as its string form.
                    Map data = (Map) custResponse.data.get("data");
                    selectedAddressId = data.get("id").toString();

                    if(shouldSetOtherAddress()) {
                        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SET_OTHER_ADDRES);
                    } else {
                        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DONE);
                    }
                    addressFlowHandler.setHasAddressChanged(true);
                    if(isFragmentVisible()) {
                        handleUIState();
                    }
                } else {
                    addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                    if(isFragmentVisible()) {
                        showError(new ActionErrorContext(response.apiError, null, getString(R.string.error), ActionErrorContext.Severity.HIGH));
                    }
                }
            }

            @Override
            public void handlePMAuthInitiated() {
                // The add was held for OTP. After an OTP success it becomes ADD_ADDRESS, which
                // posts addressCopy again.
                addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_ADD);
            }
        });
    }

    private void deleteAddress() {
        showProgressDialogWithMessage(getString(R.string.deleting));
        // addressContainer must be set, because its id names the address to delete; only the edit
        // form shows the delete button.
        addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DELETING_ADDRESS);

        PMApiV2.deleteAddress(this.addressContainer.getId(), new PMAuth<Void>(this) {
            @Override
            public void handlePMAuthResponse(PMApiResponse<Void> response) {
                hideProgressDialog();
                if (!response.hasError()) {
                    addressFlowHandler.setHasAddressChanged(true);
                    // ADDRESS_DELETED sets isDeleted and then DONE in handleUIState, so the caller
                    // receives RESULT_OK with ADDRESS_DELETED true.
                    addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.ADDRESS_DELETED);
                    if(isFragmentVisible()) {
                        handleUIState();
                    }
                } else {
                    addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                    if(isFragmentVisible()) {
                        showError(new ActionErrorContext(response.apiError, null, getString(R.string.error), ActionErrorContext.Severity.HIGH));
                    }
                }
            }

            @Override
            public void handlePMAuthInitiated() {
                // The delete was held for OTP. After an OTP success it becomes DELETE_ADDRESS and
                // the delete is sent again.
                addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.OTP_SHOWN_FOR_DELETE);
            }
        });
    }



    /**
     * Turns the pending OTP state into the matching retry state, which onResume then acts on. Any
     * other state is left as it is.
     */
    private void computeOTPSuccessState() {
        switch(this.addressFlowHandler.getCurrentFormState()) {
            case OTP_SHOWN_FOR_ADD:
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.ADD_ADDRESS);
                break;
            case OTP_SHOWN_FOR_UPDATE:
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.UPDATE_ADDRESS);
                break;
            case OTP_SHOWN_FOR_DELETE:
                this.addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DELETE_ADDRESS);
                break;
            default:
        }
    }

    private void postSelectedAddress(final String addressId, Map<String, Boolean> props) {
        showProgressDialogWithMessage(getString(R.string.loading));
        // On success the flow ends with DONE. On failure the form is shown again with the error,
        // even though the address itself was already saved.
        PMApiV2.setDefaultAddress(addressId, props, response -> {
            hideProgressDialog();
            if (!response.hasError()) {
                addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.DONE);
                if(isFragmentVisible()) {
                    handleUIState();
                }
            }  else {
                addressFlowHandler.setCurrentFormState(AddressFlowHandler.ADDRESS_FORM_STATE.SHOW_FORM);
                if(isFragmentVisible()) {
                    showError(new ActionErrorContext(response.apiError, null, getString(R.string.error), ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }


    /**
     * False when there is no default shipping address or no selected container. Otherwise the two
     * ids are compared, and the default container's id must be non-null.
     */
    private boolean isDefaultShippingAddress() {
        AddressContainer container = addressFlowHandler.getDefaultShipingAddress();
        return container != null && addressContainer != null && container.getId().equals(addressContainer.getId());
    }


    private void done()
    {
        // Set first, so handleBack returns false from now on.
        returnedResults = true;
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("ADDRESS_ID", selectedAddressId);
        data.putBoolean("ADDRESS_DELETED", isDeleted);
        intent.putExtras(data);

        // Reset the flow's form state when finished
        addressFlowHandler.resetFormState();

        // RESULT_OK when the address was deleted or an id was set by add or update;
        // RESULT_CANCELED otherwise. The same extras are sent in every case.
        if(isDeleted) {
            passBackResults(Activity.RESULT_OK, intent);
        } else if (!TextUtils.isEmpty(selectedAddressId)) {
            passBackResults(Activity.RESULT_OK, intent);
        } else {
            passBackResults(Activity.RESULT_CANCELED, intent);
        }
    }

}

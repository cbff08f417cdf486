/*
 * Collects a shipping address during checkout and saves it to the server, either for a purchase
 * order or for an offer. onCreate fills the working address, country and state from the order or
 * from saved state, and setupView builds the form around the current country. populateViews fills
 * the fields from the address on each resume, and onPause writes the fields back. The Next button
 * runs local validation first, then a server address check. An exact match posts the address at
 * once; any other status opens a confirmation screen, whose chosen address is posted on the next
 * resume. After a successful post the fragment either opens a secure checkout screen or returns a
 * result to its caller.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.string.FormatKt;
import com.dravador.data_model.models.AddressCheckerResults;
import com.dravador.data_model.models.AddressConverterKt;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data.validators.PhoneNumberValidator;
import com.dravador.data_model.validators.ZipCodeValidator;
import com.dravador.design.helpers.ColorHelpers;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.CountryKt;
import com.dravador.models.i18n.I18n;
import com.dravador.models.i18n.I18nKt;
import com.dravador.models.i18n.State;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.state.StatesPickerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.fragments.addressmatch.ConfirmAddressFragment;
import com.dravador.ui.fragments.country.CountryPickerFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.AddressFieldHelperKt;
import com.dravador.utils.AddressFormHelper;
import com.dravador.utils.AddressUtils;
import com.dravador.utils.BaseOfferFlowHandler;
import com.dravador.utils.CheckoutFlowHandler;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ObjectPickupDropOff;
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
import java.util.UUID;

/**
 * The mode field picks the source tag, the server endpoint and the extra request parameters.
 * returnedResults only decides whether a back press is tracked.
 */
public class CheckoutAddressFormFragment extends PMFragment {

    /**
     * BUY_MODE is the default. onCreate switches to OFFER_MODE when the flow handler is a
     * BaseOfferFlowHandler. The mode then picks the source tag, the endpoint, whether inventory
     * unit ids are sent and whether the offer info box is shown.
     */
    enum MODE {
        BUY_MODE,
        OFFER_MODE
    }

    /**
     * Read from the ADDRESS_MODE argument, with NEW as the fallback. It picks the toolbar title
     * and the tracking screen name, and autocomplete on the street field is only wired up for NEW.
     */
    public enum ADDRESS_MODE {
        NEW,
        EDIT
    }

    private I18nStore i18nStore;

    private PhoneNumberValidator phoneNumberValidator;

    /**
     * With more than one code here, the country field opens the picker and is drawn in dark gray.
     * Otherwise tapping it only shows a message that names the single country, and the text is
     * light gray.
     */
    List<String> prefferedCountryCodes;

    String defaultCountryCode;

    /**
     * Must be set before setupView, which reads labels, fields and the phone prefix from it. The
     * country picker result replaces it.
     */
    private com.dravador.models.i18n.Country currentCountry;
    /**
     * Stays null until a state is picked or matched. It is cleared whenever the country changes,
     * because states are looked up within a country.
     */
    private com.dravador.models.i18n.State currentState;

    private AddressFormViewHolder viewHolder;
    private CheckoutFlowHandler flowHandler;
    /**
     * The working address. It is filled from the order on a fresh start or from JSON on restore,
     * and populateShippingAddress overwrites it with the form contents.
     */
    private Address shippingAddress = new Address();
    /**
     * Holds the address chosen on the confirmation screen until onResume copies it into
     * shippingAddress and posts it. It is reset to null there so later resumes do not post again.
     */
    private Address updatedShippingAddress = null;
    /**
     * Set once results have gone back to the caller or the next checkout step has returned. While
     * it is true, handleBack does not track a back click.
     */
    private boolean returnedResults = false;
    ADDRESS_MODE currentAddressMode;
    MODE mode = MODE.BUY_MODE;

    /**
     * Built in setupView from the current country's labels and field settings. Validation and
     * populateViews read field settings and labels through it.
     */
    private AddressFormHelper addressFormHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The store is kept in a field as well, because populateViews passes it to each new
        // ZipCodeValidator.
        final I18n i18n = (i18nStore = getFragmentComponent().getI18nStore()).getI18n();
        phoneNumberValidator = getFragmentComponent().phoneNumberValidator();

        // A fresh start takes the order's address and flow handler from the fragment data. A
        // restore rebuilds them from the keys written in onSaveInstanceState. Both paths read the
        // preferred and default country codes from arguments.
        if (savedInstanceState == null) {
            // On a fresh start the flow handler comes from the data this fragment was launched
            // with, and the form starts from the order's current shipping address.
            flowHandler = (CheckoutFlowHandler) getFragmentDataOfType(CheckoutFlowHandler.class);
            shippingAddress.copy(flowHandler.getDravadorOrder().shipping_address);
            if (args != null) {
                this.prefferedCountryCodes = args.getStringArrayList("PREFERRED_COUNTRY_CODES");
                this.defaultCountryCode = args.getString("DEFAULT_COUNTRY_CODE");

                // An address that already has a country keeps that country and its state.
                // Otherwise the best supported code from getCountryCode is used and no state is
                // set.
                if (shippingAddress.getCountry() != null) {
                    currentCountry = I18nKt.getCountry(i18n, shippingAddress.getCountry());
                    currentState = shippingAddress.getState() != null ? CountryKt.getState(currentCountry, shippingAddress.getState()) : null;
                } else {
                    currentCountry = I18nKt.getCountry(i18n, getCountryCode());
                }

            }
            // With auto populate on, an empty name is prefilled from the session's full name. A
            // name that is already present is never replaced.
            if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled() && TextUtils.isEmpty(shippingAddress.getName())) {
                shippingAddress.setName(PMApplicationSession.GetPMSession().getFullName().trim());
            }
        } else {
            if (args != null) {
                this.prefferedCountryCodes = args.getStringArrayList("PREFERRED_COUNTRY_CODES");
                this.defaultCountryCode = args.getString("DEFAULT_COUNTRY_CODE");
            }
            // The bundle holds only a UUID. The handler object itself was dropped off under that
            // key in onSaveInstanceState and is picked up here.
            ParcelUuid frag = savedInstanceState.getParcelable("FLOW_HANDLER_OBJECT");
            if (frag != null) {
                flowHandler = (CheckoutFlowHandler) ObjectPickupDropOff.pickupDataObject(frag.getUuid());
            }
            String shippingAddrString = savedInstanceState.getString("SHIPPING_ADDRESS");
            if (!TextUtils.isEmpty(shippingAddrString)) {
                shippingAddress = StringUtils.fromJson(shippingAddrString, Address.class);
            }

            String countryCode = savedInstanceState.getString("SELECTED_COUNTRY_CODE");
            String stateCode = savedInstanceState.getString("SELECTED_STATE_CODE");

            // The state is restored only together with its country, since the state lookup needs
            // the country.
            if (countryCode != null) {
                currentCountry = I18nKt.getCountry(i18n, countryCode);
                if (stateCode != null) {
                    currentState = CountryKt.getState(currentCountry, stateCode);
                }
            }
        }

        // Read on both paths, so the title and tracking name survive a restore.
        currentAddressMode = (ADDRESS_MODE) args.getSerializable("ADDRESS_MODE");

        if (currentAddressMode == null) {
            currentAddressMode = ADDRESS_MODE.NEW;
        }

        if(flowHandler != null && flowHandler instanceof BaseOfferFlowHandler) {
            mode = MODE.OFFER_MODE;
        }

        // Delayed request messages come back through handleNotification. They are matched there by
        // fragment identifier and request code.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.DELAYED_REQUEST_MESSAGE", this);
    }

    /**
     * Passes the home domain's default code (null when there is no home domain), the preferred
     * codes and the argument default to AddressUtils, which picks one supported code. The result
     * seeds the country on a fresh start and the autocomplete region.
     */
    private String getCountryCode() {
        final String domainDefaultCountryCode = homeDomain != null ? homeDomain.getDefaultCountryCode() : null;

        return AddressUtils.getBestSupportedCountryCode(domainDefaultCountryCode, this.prefferedCountryCodes, this.defaultCountryCode);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.address_form_fragment, container, false);
        // setupView has to run here, because onViewCreated and populateViews use the view holder
        // it creates.
        setupView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone field's length limit includes the prefix and depends on the current country.
        // populateViews sets it again whenever the country changes.
        viewHolder.phoneNumberEditText.setMaxLength(PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(currentCountry.getCountryCode()));

        final View shippingInfoContainer = view.findViewById(R.id.first_offer_container);
        // The offer info box appears only in OFFER_MODE. Its link opens the offers help page on
        // the web base URL.
        ViewHelpers.makeVisibleIf(shippingInfoContainer, () -> mode == MODE.OFFER_MODE);
        final TextView shippingInfoDescription = shippingInfoContainer.findViewById(R.id.first_offer_description);
        shippingInfoDescription.setText(R.string.first_offer_desc_non_binding);
        shippingInfoContainer.findViewById(R.id.why_we_need_textview).setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help");
            getParentActivity().launchFragment(args, MappPageFragment.class, null);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        if (flowHandler != null) {
            // A fresh unique key is used on every save, and only that key goes into the bundle as
            // a ParcelUuid.
            UUID saveId = ObjectPickupDropOff.getUniqueKey();
            ObjectPickupDropOff.dropOffDataObject(saveId, flowHandler);
            state.putParcelable("FLOW_HANDLER_OBJECT", new ParcelUuid(saveId));
        }
        // The whole address is stored as JSON. onCreate parses it back with StringUtils.fromJson.
        state.putString("SHIPPING_ADDRESS", shippingAddress.getJsonString());

        // Only the country and state codes are saved. onCreate looks the objects up again in the
        // i18n data.
        com.dravador.models.i18n.Country currentCountry = this.currentCountry;
        if (currentCountry != null) {
            state.putString("SELECTED_COUNTRY_CODE", currentCountry.getCountryCode());
        }

        com.dravador.models.i18n.State currentState = this.currentState;
        if (currentState != null) {
            state.putString("SELECTED_STATE_CODE", currentState.getCode());
        }
    }

    /**
     * Posting the confirmed address happens here rather than in onActivityResult, which only
     * stores it. populateViews then rewrites every field from shippingAddress, which also picks up
     * country or state changes made by the pickers.
     */
    public void onResume(){
        super.onResume();

        if(updatedShippingAddress != null){
            shippingAddress.copy(updatedShippingAddress);
            updatedShippingAddress = null;
            postAddressesToServerAndFinish();
        }

        populateViews();
    }


    /**
     * Saving the typed text here keeps it when a picker opens, because populateViews on the next
     * resume fills the fields from shippingAddress.
     */
    public void onPause(){
        super.onPause();
        populateShippingAddress();
    }

    public void setupToolbar() {
        super.setupToolbar();
        if(currentAddressMode.equals(ADDRESS_MODE.NEW)) {
            setTitle(R.string.add_shipping_address);
        }else{
            setTitle(R.string.edit_shipping_address);
        }
        // Each toolbar setup sets the same Next action.
        getToolbar().setNextActionButton(getString(R.string.next), nextButtonListener);
    }

    private View.OnClickListener nextButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is tracked before validation, so invalid attempts are counted too.
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "done"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );

            // The server check runs only when every field passes local validation. Otherwise
            // isValidInput has already shown the alert.
            if(isValidInput()){
                checkAddressValidity();
           }
        }
    };


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the confirmation screen. The chosen address is converted to the older
        // Address model and posted on the next onResume.
        if (requestCode == 115) {

            if(resultCode == Activity.RESULT_OK){
                updatedShippingAddress = AddressConverterKt.toOld((com.dravador.models.address.Address) data.getParcelableExtra("SELECTED_ADDRESS"));
            }

        }
        else if(requestCode == 178){
            if(resultCode == Activity.RESULT_OK){
                Bundle data_bundle = data.getBundleExtra("RETURNED_RESULTS");
                if(data_bundle != null){
                    final Country country = data_bundle.getParcelable("DATA_SELECTED");
                    currentCountry = country;
                    currentState = null;
                    shippingAddress.setCountry(country.getCountryCode());
                   shippingAddress.setState(null);
                }
            }
        }
        else if(requestCode == 179){
            if(resultCode == Activity.RESULT_OK){
                Bundle results = data.getExtras();
                if (results != null) {
                    String stateCode = results.getString("SELECTED_STATE_CODE");
                    if(stateCode != null){
                        State state = CountryKt.getState(currentCountry, stateCode);
                        currentState = state;
                        shippingAddress.setState(stateCode);
                    }
                }
            }
        }else if (requestCode == 228){
            // pass the results to the parent
            returnedResults = true;
            passBackResultsV2(Activity.RESULT_OK, data);
        } else if(requestCode == 140) {
            if (resultCode == Activity.RESULT_OK && data.getBundleExtra("RETURNED_RESULTS") != null) {
                Bundle b = new Bundle();
                b.putParcelable("FRAGMENT_ID", new ParcelUuid(fragmentId));
                b.putInt("REQUEST_CODE", requestCode);
                Message m = Message.obtain();
                // handleNotification later receives this as a DELAYED_REQUEST_MESSAGE and posts
                // the address when the id and request code 140 match.
                m.what = 141;
                m.setData(b);
                getParentActivity().sendDelayedMessage(m);
            }
        }
    }

    @Override
    public String getTrackingScreenName()
    {
        if(currentAddressMode.equals(ADDRESS_MODE.NEW)){
            return "add_address";
        }else{
            return "edit_address";
        }
    }

    /**
     * Copies the form into shippingAddress. The state comes from the picked state if there is one,
     * and otherwise from the typed text upper-cased and matched in the current country. For
     * example, typing "ca" looks up "CA", and text with no match leaves the state null.
     */
    private void populateShippingAddress(){
        this.shippingAddress.setName(viewHolder.shippingNameEditText.getText().toString());
        this.shippingAddress.setStreet(viewHolder.shippingStreetEditText.getText().toString());
        this.shippingAddress.setStreet2(viewHolder.shippingStreet2EditText.getText().toString());
        this.shippingAddress.setCity(viewHolder.shippingCityEditText.getText().toString());

        String stateCode;
        if (this.currentState != null) {
            stateCode = this.currentState.getCode();
        } else {
            // no state picked, so look up the typed text
            final String stateText = viewHolder.shippingStateEditText.getText().toString();
            State state = CountryKt.getStateOrNull(currentCountry, stateText.toUpperCase());
            stateCode = state != null ? state.getCode() : null;
        }
        this.shippingAddress.setState(stateCode);

        this.shippingAddress.setZip(viewHolder.shippingZipEditText.getText().toString());
        // Fails fast with a NullPointerException when no country is set, before the phone is
        // combined with its code.
        final Country country = Objects.requireNonNull(currentCountry);
        this.shippingAddress.setCountry(currentCountry.getCountryCode());
        String phoneText = viewHolder.phoneNumberEditText.getText();
        // The stored phone carries the country's phone code. populateViews strips it again for
        // display.
        this.shippingAddress.setPhone(StringUtilsKt.appendCountryCode(Objects.requireNonNull(phoneText), country.getPhoneCountryCode()));
    }

    private boolean isValidInput() {
        String errors = "";
        errors += validateShippingInfo();
        // An empty result means every field passed. Otherwise all messages are shown together in
        // one alert, one per line.
        if(!errors.isEmpty()){
            showAlertMessage(getResources().getString(R.string.incomplete_data), errors);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Each field is checked by AddressFieldHelperKt.isValid with that field's setting from the
     * helper, its text and a field-specific check. Each failure adds a localized message, a
     * newline and an error key. The returned text is empty only when nothing failed.
     */
    private String validateShippingInfo(){
        ArrayList<String> errorKeys = new ArrayList<>();
        StringBuilder errors = new StringBuilder();
        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getName(), viewHolder.shippingNameEditText.getText().toString(), viewHolder.shippingNameEditText::isValid)) {
            errors.append(getString(R.string.please_enter_your_format, Objects.requireNonNull(addressFormHelper.getAddressLabels().getName()).toLowerCase(Locale.getDefault())));
            errors.append("\n");
            errorKeys.add("invalid_name");
        }

        String phoneNumber = viewHolder.phoneNumberEditText.getText();
        // The phone check runs on the country's phone code followed by the typed digits. The field
        // itself holds only the part after the prefix.
        String fullPhone = Objects.requireNonNull(currentCountry.getPhoneCountryCode()) + phoneNumber;

        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getPhone(), phoneNumber, () -> phoneNumberValidator.isValid(fullPhone))) {
            errors.append(FormatKt.getString(requireContext(), phoneNumberValidator.getError(addressFormHelper.getAddressLabels().getPhone())));
            errors.append("\n");
            errorKeys.add("invalid_phone");
        }

        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getStreet1(), viewHolder.shippingStreetEditText.getText().toString(), viewHolder.shippingStreetEditText::isValid)) {
            errors.append(getString(R.string.please_enter_your_format, Objects.requireNonNull(addressFormHelper.getAddressLabels().getStreet1()).toLowerCase(Locale.getDefault())));
            errors.append("\n");
            errorKeys.add("invalid_street");
        }

        String street2 = viewHolder.shippingStreet2EditText.getText().toString();
        // The only check for the second street line is that it is not empty.
        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getStreet2(), viewHolder.shippingStreet2EditText.getText().toString(), () -> !street2.isEmpty())) {
            errors.append(getString(R.string.please_enter_your_format, Objects.requireNonNull(addressFormHelper.getAddressLabels().getStreet2()).toLowerCase(Locale.getDefault())));
            errors.append("\n");
            errorKeys.add("invalid_street2");
        }

        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getCity(), viewHolder.shippingCityEditText.getText().toString(), viewHolder.shippingCityEditText::isValid)) {
            errors.append(getString(R.string.please_enter_your_format, Objects.requireNonNull(addressFormHelper.getAddressLabels().getCity()).toLowerCase(Locale.getDefault())));
            errors.append("\n");
            errorKeys.add("invalid_city");
        }

        // Same lookup as in populateShippingAddress, so validation checks the state code that will
        // actually be saved.
        String stateCode;
        if (this.currentState != null) {
            stateCode = this.currentState.getCode();
        } else {
            final String stateText = viewHolder.shippingStateEditText.getText().toString();
            State state = CountryKt.getStateOrNull(currentCountry, stateText.toUpperCase());
            stateCode = state != null ? state.getCode() : null;
        }

        String finalStateCode = stateCode;
        // The state message uses the select wording, because the state is normally chosen from a
        // picker.
        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getState(), finalStateCode, () -> !TextUtils.isEmpty(finalStateCode))) {
            errors.append(getString(R.string.please_select_format_error_dialog, Objects.requireNonNull(addressFormHelper.getAddressLabels().getState()).toLowerCase(Locale.getDefault())));
            errors.append("\n");
            errorKeys.add("invalid_state");
        }

        if (!AddressFieldHelperKt.isValid(addressFormHelper.getShippingAddressFields().getZip(), viewHolder.shippingZipEditText.getText().toString(), viewHolder.shippingZipEditText::isValid)) {
            // The zip message comes from the validator installed on the field by populateViews.
            errors.append(viewHolder.shippingZipEditText.getValidatorString());
            errors.append("\n");
            errorKeys.add("invalid_zip");
        }

        // One view event is sent per failed field. For example, a missing name and a bad zip send
        // two events, with error_key invalid_name and invalid_zip.
        for (String errorKey : errorKeys) {
            EventProperties<String, Object> property = getEventScreenProperties();
            property.put("error_key", errorKey);
            EventTrackingManager.getInstance().track(
                    "view",
                    Event.getScreenObject("alert", "error_address", null),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), property)
            );
        }

        return errors.toString();
    }

    private void postAddressesToServerAndFinish(){
        Map<String, String> itemParams = new HashMap<String,String>();
        // Every post sends the address typed as shipping, with is_same_as_shipping false and
        // validated true. Only buy mode adds the order's inventory unit ids.
        shippingAddress.setType("shipping");
        if(mode == MODE.BUY_MODE) {
            itemParams.put("inventory_unit_ids", flowHandler.getDravadorOrder().getInventoryUnitIds());
        }
        itemParams.put("is_same_as_shipping",Boolean.toString(false));
        itemParams.put("shipping", shippingAddress.getJsonString());
        itemParams.put("validated", "true");



        // The dialog is hidden only in the response handlers, and only while the fragment is still
        // added.
        showProgressDialogWithMessage(getString(R.string.updating));

        if(mode == MODE.BUY_MODE) {

            PMApiV2.postOrderAddressesMercury(flowHandler.getDravadorOrder().getOrderId(), itemParams, new PMAuth<PMOrderContainer>(this) {
                @Override
                public void handlePMAuthInitiated() {

                }

                @Override
                public void handlePMAuthResponse(PMApiResponse<PMOrderContainer> response) {
                    // Responses that arrive after the fragment is detached are dropped, so no UI
                    // is touched.
                    if (CheckoutAddressFormFragment.this.isAdded()) {
                        CheckoutAddressFormFragment.this.hideProgressDialog();
                        if (!response.hasError()) {
                            PMOrderContainer ret = (PMOrderContainer) response.data;
                            // The order returned by the server replaces the handler's copy.
                            // Checkout V2 then opens the bundle or listing payment screen with
                            // request code 228, and other flows return the new address id to the
                            // caller.
                            flowHandler.updateDravadorOrder(ret.data);
                            returnedResults = true;



                            if (flowHandler.isCheckoutV2()) {
                                // launch next activity for payment
                                Class paymentFragmentClass = Boolean.valueOf(flowHandler.getDravadorOrder().isOrderCheckoutTypeBundle()) ? SecureBundleCheckoutFragment.class : SecureListingCheckoutFragment.class;
                                getParentActivity().launchFragmentForResult(null, paymentFragmentClass, flowHandler, CheckoutAddressFormFragment.this, 228);
                            }else {
                                Intent i = new Intent();
                                i.putExtra("ADDRESS_ID", CheckoutAddressFormFragment.this.shippingAddress.getId());
                                passBackResultsV2(Activity.RESULT_OK, i);
                            }

                        } else {
                            showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                        }
                    }
                }
            });
        }else{
            // The offer endpoint also takes the offer action from the offer flow handler.
            String offerType = ((BaseOfferFlowHandler)flowHandler).getAction();
            PMApiV2.postOfferAddressesMercury(flowHandler.getDravadorOrder().getOrderId(), itemParams,offerType,  new PMAuth<PMOfferContainer>(this) {
                @Override
                public void handlePMAuthInitiated() {

                }

                @Override
                public void handlePMAuthResponse(PMApiResponse<PMOfferContainer> response) {
                    if (CheckoutAddressFormFragment.this.isAdded()) {
                        CheckoutAddressFormFragment.this.hideProgressDialog();
                        if (!response.hasError()) {

                            flowHandler.updateDravadorOrder(response.data.data);

                            // Checkout V2 opens the offer payment screen with request code 228.
                            // Other flows return an empty result intent.
                            if (flowHandler.isCheckoutV2()) {
                                // launch next activity for payment
                                getParentActivity().launchFragmentForResult(null, SecureOfferCheckoutFragment.class, flowHandler, CheckoutAddressFormFragment.this, 228);
                            } else {
                                // pass the results to the parent
                                returnedResults = true;
                                flowHandler.getDravadorOrder().getOrderId();

                                Intent i = new Intent();
                                passBackResultsV2(Activity.RESULT_OK, i);
                            }
                        }else{
                            showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                        }
                    }
                }
            });
        }
    }


    private void checkAddressValidity(){
        // The form is copied into shippingAddress first, so the server checks exactly what was
        // typed.
        populateShippingAddress();
        showProgressDialogWithMessage(getString(R.string.loading));
        String source;

        switch (mode) {
            case BUY_MODE:
                source = "order_checkout";
                break;
            case OFFER_MODE:
                source = "offer_checkout";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mode);
        }

        PMApiV2.getAddressConfirmation(shippingAddress, source, new PMApiResponseHandler<AddressCheckerResults>() {
            @Override
            public void handleResponse(PMApiResponse<AddressCheckerResults> response) {
                if (CheckoutAddressFormFragment.this.isAdded()) {
                    CheckoutAddressFormFragment.this.hideProgressDialog();
                    if (!response.hasError()) {

                        AddressCheckerResults results = response.data;
                        // Any status other than exact_match_found opens the confirmation screen.
                        // An exact match posts the address with no further step.
                        if(!results.status.equals("exact_match_found")){
                            fireAddressPickerFragment(results);
                        }else{
                            postAddressesToServerAndFinish();
                        }

                    } else {
                        showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                    }
                }
            }
        });
    }

    private void fireAddressPickerFragment(AddressCheckerResults obj){
        Bundle args = new Bundle();
        // The confirmation screen gets the results converted to the newer model in its arguments
        // and the raw results object as its fragment data. Its answer arrives as request code 115.
        args.putParcelable("ADDRESS_CHECKER_RESULT", AddressConverterKt.toNew(obj, this.getFragmentComponent().getI18nStore()));
            ((PMActivity) getActivity()).launchFragmentForResult(args,
                    ConfirmAddressFragment.class,
                    obj,
                    this,
                    115);
    }

    private void setupView(View v){

        viewHolder = new AddressFormViewHolder();

        // The helper is built from the current country, so currentCountry must already be set.
        addressFormHelper = new AddressFormHelper(viewHolder, currentCountry.getAddressLabels(), currentCountry.getShippingAddressFields());

        viewHolder.shippingAddressLayout = (LinearLayout) v.findViewById(R.id.shippingInfoForm);

        viewHolder.countryEditText = v.findViewById(R.id.countryPickerEditText);

        viewHolder.shippingNameEditText       = (PMEditTextClear) v.findViewById(R.id.shippingNameEditText);
        viewHolder.shippingStreetEditText     = (PMEditTextAutoSuggestAddress) v.findViewById(R.id.shippingStreetEditText);
        viewHolder.shippingStreet2EditText    = (PMEditTextFloatingLabel) v.findViewById(R.id.shippingStreet2EditText);

        viewHolder.shippingCityEditText       = (PMEditTextFloatingLabel) v.findViewById(R.id.shippingCityEditText);
        viewHolder.shippingStateEditText      = (PMEditTextFloatingLabel) v.findViewById(R.id.shippingStateEditText);
        viewHolder.shippingZipEditText        = (PMEditTextFloatingLabel) v.findViewById(R.id.shippingZipEditText);

        viewHolder.makeDefaultAddressLayout = (LinearLayout) v.findViewById(R.id.make_default_address_layout);
        viewHolder.makeDefaultCheckBox = (CheckBox) v.findViewById(R.id.make_default_address_checkbox);

        viewHolder.phoneNumberEditText = v.findViewById(R.id.shipping_phone_number);

        String countryCode = currentCountry.getPhoneCountryCode();
        viewHolder.phoneNumberEditText.setPrefixText(currentCountry.getPhoneCountryCode());

        // Street autocomplete and the tracked clear button are set up only for new addresses with
        // auto populate on.
        if(FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled() && currentAddressMode == ADDRESS_MODE.NEW) {
            setAddressAutoComplete();
            viewHolder.shippingStreetEditText.setOnClearListener(editText -> {
                viewHolder.shippingStreetEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_street"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
            });
        }

        // With more than one preferred country, the picker opens with the current country selected
        // and answers with request code 178. Otherwise a message names the only allowed country.
        viewHolder.countryEditText.setOnSelectListener((s) -> {
            if(this.prefferedCountryCodes != null && this.prefferedCountryCodes.size() > 1) {
                PMActivity activity = getParentActivity();

                Bundle args = new Bundle();
                args.putString("SELECTED_COUNTRY_CODE", this.currentCountry.getCountryCode());

                if(this.prefferedCountryCodes != null) {
                    args.putStringArrayList("PREFERRED_COUNTRY_CODES", new ArrayList<>(this.prefferedCountryCodes));
                }

                activity.launchFragmentForResult(args, CountryPickerFragment.class, null, this, 178);
            } else {
                String countryName = this.currentCountry != null ? this.currentCountry.getDisplayName() : "";

                showAutoHideSuccessMessage(String.format(getString(R.string.address_can_be_shipped_to_only_this_country_template), countryName));
            }
        });

        // The state picker gets the current country and any picked state, and answers with request
        // code 179. Nothing opens if there is no activity.
        viewHolder.shippingStateEditText.setOnSelectListener((s) -> {
                PMActivity rt = (PMActivity) getActivity();
                if(rt != null) {
                    Bundle args = new Bundle();
                    com.dravador.models.i18n.Country currentCountryShipping = currentCountry;
                    if(currentCountryShipping != null){
                        args.putString("ARGUMENT_COUNTRY_CODE", currentCountryShipping.getCountryCode());
                    }

                    com.dravador.models.i18n.State currentStateShipping = currentState;
                    if(currentStateShipping != null){
                        args.putString("SELECTED_STATE_CODE", currentStateShipping.getCode());
                    }
                    rt.launchFragmentForResult(args, StatesPickerFragment.class, null, this, 179);
                }
        });

        viewHolder.shippingAddressLayout.setVisibility(View.VISIBLE);
    }

    private void setAddressAutoComplete() {
        // When a suggestion is chosen, city, state and zip are filled only where the suggestion
        // has them, and the picked state is looked up in the current country. The event records
        // the list position and the typed length; for example, typing "12 Ma" sends unit_position
        // 5.
        viewHolder.shippingStreetEditText.initSuggestions(this, getCountryCode(), (suggestions_list_position, typedText, addressComponents) -> {
            if(TextUtils.isEmpty(addressComponents.getCity()) == false) viewHolder.shippingCityEditText.setText(addressComponents.getCity());
            if(TextUtils.isEmpty(addressComponents.getState()) == false) {
                viewHolder.shippingStateEditText.setText(addressComponents.getState());
                currentState = CountryKt.getState(currentCountry, addressComponents.getState());
            }

            if(TextUtils.isEmpty(addressComponents.getZip()) == false) {
                TextValidator tv = viewHolder.shippingZipEditText.getValidator();
                // A suggested zip is filled only when the field has a ZipCodeValidator, as
                // installed by populateViews, and that validator accepts the value.
                if(tv != null && tv instanceof ZipCodeValidator) {
                    ZipCodeValidator vd = (ZipCodeValidator) tv;
                    if (vd.isValid(addressComponents.getZip())) {
                        viewHolder.shippingZipEditText.setText(addressComponents.getZip());
                    }
                }
            }

            EventProperties<String, Object> property = getEventScreenProperties();
            property.put("content_position", suggestions_list_position);
            property.put("unit_position", typedText.length());

            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("list_item", "selected_address"),
                    getEventScreenInfo(),
                    property
            );
        });
    }

    public void populateViews(){
        // Field states and labels are applied first, then every field is refilled from
        // shippingAddress. This happens on each resume, so any unsaved typing is lost unless
        // onPause saved it.
        addressFormHelper.applyFieldStates();
        addressFormHelper.applyAddressLabels();

        getFragmentComponent();

        if( this.prefferedCountryCodes != null && this.prefferedCountryCodes.size() > 1) {
            viewHolder.countryEditText.setTextColor(ColorHelpers.getColorCompat(requireContext(), R.color.textColorDarkGray));
        } else {
            viewHolder.countryEditText.setTextColor(ColorHelpers.getColorCompat(requireContext(), R.color.textColorLightGray));
        }

        // Strips the country phone code that populateShippingAddress appended, so the field shows
        // only the local part after its prefix.
        viewHolder.phoneNumberEditText.setText(
                StringUtilsKt.stripCountryCode(
                        shippingAddress.getPhone(),
                        Objects.requireNonNull(this.currentCountry).getPhoneCountryCode()
                )
        );
        viewHolder.shippingCityEditText.setText(shippingAddress.getCity());
        viewHolder.shippingNameEditText.setText(shippingAddress.getName());
        if(FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
            viewHolder.shippingNameEditText.setOnClearListener((editText -> {
                viewHolder.shippingNameEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_full_name"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
            }));
        }
        viewHolder.shippingStreetEditText.setText(shippingAddress.getStreet());
        viewHolder.shippingStreet2EditText.setText(shippingAddress.getStreet2());
        // The state field is filled only when a state is picked. Otherwise it keeps whatever text
        // it already shows.
        if (this.currentState != null) {
            viewHolder.shippingStateEditText.setText(this.currentState.getCode());
        }
        viewHolder.shippingZipEditText.setText(shippingAddress.getZip());


        if (this.currentCountry != null) {
            viewHolder.countryEditText.setText(this.currentCountry.getDisplayName());
            final String country = this.currentCountry.getCountryCode();
            // The keyboard type, zip validator and length limits follow the current country code,
            // so they change after a new country is picked.
            viewHolder.shippingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(country));
            viewHolder.shippingZipEditText.setValidator(new ZipCodeValidator(country, this.i18nStore));
            viewHolder.shippingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(country));
            viewHolder.phoneNumberEditText.setPrefixText(this.currentCountry.getPhoneCountryCode());
            viewHolder.phoneNumberEditText.setMaxLength(PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(country));
        }
    }

    /**
     * Always returns false. A back click is tracked only while no results have been returned.
     */
    public boolean handleBack(){
        if (returnedResults == false) {
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "back"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
        }
        return false;
    }

    @Override
    public void handleNotification(Intent intent){
        Bundle data = intent.getBundleExtra("RESULT");
        String action = intent.getAction();
        // Only the delayed request action is handled. The address is posted only when the message
        // carries this fragment's identifier and request code 140.
        switch (action){
            case "com.dravador.intents.DELAYED_REQUEST_MESSAGE":
                ParcelUuid fid = data.getParcelable("FRAGMENT_ID");
                int requestCode = data.getInt("REQUEST_CODE");
                if (fid != null) {
                    UUID requesterId = fid.getUuid();
                    if (requesterId.equals(this.getIdentifier()) && requestCode == 140) {
                        if (requesterId.equals(this.getIdentifier())) {
                            postAddressesToServerAndFinish();
                        }
                    }
                }
                break;
        }
    }
}

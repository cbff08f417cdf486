/*
 * Collects a shipping address for a checkout or offer flow, confirms it with an address-checking
 * service, then posts it to the order or offer and passes a result back. onCreate seeds a working
 * Address from the flow handler's order or from saved state and resolves the current country and
 * state. onResume and populateViews copy that address into the form, and onPause copies the form
 * back. The Next button validates the fields and then calls checkAddressValidity. An exact match
 * posts at once; any other status opens ConfirmAddressFragment under request 115, and the address
 * picked there is posted on the next onResume. The country and state pickers report back under
 * requests 178 and 179.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.AddressCheckerResults;
import com.dravador.data_model.models.AddressConverterKt;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data_model.validators.ZipCodeValidator;
import com.dravador.design.helpers.ColorHelpers;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.AddressLabels;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.CountryKt;
import com.dravador.models.i18n.I18n;
import com.dravador.models.i18n.I18nKt;
import com.dravador.models.i18n.State;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.state.StatesPickerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.addressmatch.ConfirmAddressFragment;
import com.dravador.ui.fragments.country.CountryPickerFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.AddressUtils;
import com.dravador.utils.BaseOfferFlowHandler;
import com.dravador.utils.CheckoutFlowHandler;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.StringUtils;
import com.dravador.utils.TextValidator;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.input.filters.ZipFieldHelpers;
import com.dravador.utils.view_holders.AddressFormViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class AddressFormFragment extends PMFragment {
    /**
     * Set to OFFER_MODE in onCreate when the flow handler is a BaseOfferFlowHandler, otherwise
     * left at BUY_MODE. It picks the endpoint in postAddressesToServerAndFinish and whether
     * inventory unit ids are sent.
     */
    enum MODE {
        BUY_MODE, OFFER_MODE
    }

    /**
     * Read from the ADDRESS_MODE argument, defaulting to NEW. It decides the toolbar title, the
     * tracking screen name and whether street autocomplete is set up.
     */
    public enum ADDRESS_MODE {
        NEW, EDIT
    }

    MODE mode;
    private CheckoutFlowHandler flowHandler;
    /**
     * Working address. Form fields are written into it on pause and before confirmation, and it is
     * the object posted to the server.
     */
    private Address shippingAddress;
    ADDRESS_MODE currentAddressMode;
    /**
     * Non-null only between a request 115 result and the next onResume, which reads it, clears it
     * and posts.
     */
    private Bundle updatedShippingAddress = null;
    /**
     * Set true after a successful post; while it is false, handleBack tracks the back click.
     */
    private boolean returnedResults;
    /**
     * The resolved country and state win over the address's own codes when the address is filled
     * from the form.
     */
    private Country currentCountry;
    private State currentState;
    /**
     * More than one entry enables the country picker; otherwise the country field only shows a
     * message.
     */
    List<String> prefferedCountryCodes;
    String defaultCountryCode;
    private I18nStore i18nStore;

    public AddressFormFragment() {
        this.mode = MODE.BUY_MODE;
        this.shippingAddress = new Address();
        this.updatedShippingAddress = null;
        this.returnedResults = false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        i18nStore = getFragmentComponent().getI18nStore();
        I18n i18n = i18nStore.getI18n();

        if (savedInstanceState == null) {
            // Start from the order's current shipping address. The order itself is replaced only
            // after a successful post, through updateDravadorOrder.
            flowHandler = (CheckoutFlowHandler) getFragmentDataOfType(CheckoutFlowHandler.class);
            shippingAddress.copy(flowHandler.getDravadorOrder().shipping_address);

            // Country and state are resolved only when arguments exist. Without them
            // currentCountry stays null, and populateViews then skips the labels and zip setup.
            if (bundle != null) {
                Bundle finalBundle = bundle;
                prefferedCountryCodes = bundle.getStringArrayList("PREFERRED_COUNTRY_CODES");
                defaultCountryCode = finalBundle.getString("DEFAULT_COUNTRY_CODE");

                String countryCode = shippingAddress.getCountry();
                String stateCode = shippingAddress.getState();
                // If the address carries a country code, its state code is looked up inside that
                // country. With no country code, for example on a blank address, getCountryCode
                // picks one and the state stays unresolved.
                if (countryCode != null) {
                    currentCountry = I18nKt.getCountry(i18n, countryCode);
                    currentState = stateCode != null ? CountryKt.getState(currentCountry, stateCode) : null;
                } else {
                    currentCountry = I18nKt.getCountry(i18n, getCountryCode());
                }
            }

            // Prefills the trimmed session full name only when the feature is on and the address
            // has no name yet, so an existing name is never overwritten.
            if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()
                    && TextUtils.isEmpty(shippingAddress.getName())) {
                shippingAddress.setName(PMApplicationSession.GetPMSession().getFullName().trim());
            }

        } else {
            // The flow handler is not kept in the Bundle itself. onSaveInstanceState stores only a
            // UUID key, and the object is picked up again from ObjectPickupDropOff under that key.
            ParcelUuid uuid = savedInstanceState.getParcelable("FLOW_HANDLER_OBJECT");
            if (uuid != null) {
                flowHandler = (CheckoutFlowHandler) ObjectPickupDropOff.pickupDataObject(uuid.getUuid());
            }

            if (bundle != null) {
                prefferedCountryCodes = bundle.getStringArrayList("PREFERRED_COUNTRY_CODES");
                defaultCountryCode = bundle.getString("DEFAULT_COUNTRY_CODE");
            }

            // The saved JSON replaces the blank Address made by the constructor; an empty or
            // missing string keeps the blank one.
            String address = savedInstanceState.getString("SHIPPING_ADDRESS");
            if (!TextUtils.isEmpty(address)) {
                shippingAddress = StringUtils.fromJson(address, Address.class);
            }

            String countryCode = savedInstanceState.getString("SELECTED_COUNTRY_CODE");
            String stateCode = savedInstanceState.getString("SELECTED_STATE_CODE");
            // The state is looked up only when a country was saved, because the lookup needs the
            // country.
            if (countryCode != null) {
                currentCountry = I18nKt.getCountry(i18n, countryCode);
                if (stateCode != null) {
                    currentState = CountryKt.getState(currentCountry, stateCode);
                }
            }
        }
        // Read on both the fresh path and the restore path, since the arguments outlive
        // recreation.
        currentAddressMode = bundle != null ? (ADDRESS_MODE)bundle.getSerializable("ADDRESS_MODE") : null;
        if (currentAddressMode == null) {
            currentAddressMode = ADDRESS_MODE.NEW;
        }

        if (flowHandler != null && flowHandler instanceof BaseOfferFlowHandler) {
            mode = MODE.OFFER_MODE;
        }

        // Subscribes to the delayed-request notifications that handleNotification answers for
        // request 140.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.DELAYED_REQUEST_MESSAGE", this);
    }

    /**
     * Combines the home domain's default country (null when there is no home domain), the
     * preferred list and the argument default into one supported code through AddressUtils.
     */
    private String getCountryCode() {
        return AddressUtils.getBestSupportedCountryCode(
                this.homeDomain != null ? this.homeDomain.getDefaultCountryCode() : null,
                this.prefferedCountryCodes,
                this.defaultCountryCode
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // setupView builds the view holder and its listeners here; field values are filled later,
        // in populateViews from onResume.
        View rootView = inflater.inflate(R.layout.address_form_fragment, container, false);
        setupView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Drops the flow handler off under a fresh UUID and saves only the key, which onCreate
        // uses to pick it up.
        if (flowHandler != null) {
            //save the flow handler object
            UUID key = ObjectPickupDropOff.getUniqueKey();
            ObjectPickupDropOff.dropOffDataObject(key, flowHandler);
            outState.putParcelable("FLOW_HANDLER_OBJECT", new ParcelUuid(key));
        }

        // The address is saved as JSON, and the country and state as codes that are resolved
        // against I18n again on restore.
        outState.putString("SHIPPING_ADDRESS", shippingAddress.getJsonString());
        if (currentCountry != null) {
            outState.putString("SELECTED_COUNTRY_CODE",  currentCountry.getCountryCode());
        }
        if (currentState != null) {
            outState.putString("SELECTED_STATE_CODE",  currentState.getCode());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds an Address from the keys written in the request 115 branch. COUNTRY must be
        // present, or requireNonNull throws.
        if (updatedShippingAddress != null) {
            Address address = new Address();
            address.setCity(updatedShippingAddress.getString("CITY"));
            address.setName(updatedShippingAddress.getString("NAME"));
            address.setPhone(updatedShippingAddress.getString("PHONE"));
            address.setState(updatedShippingAddress.getString("STATE"));
            address.setStreet(updatedShippingAddress.getString("STREET"));
            address.setStreet2(updatedShippingAddress.getString("STREET2"));
            address.setType(updatedShippingAddress.getString("TYPE"));
            address.setZip(updatedShippingAddress.getString("ZIP"));
            address.setCountry(Objects.requireNonNull(updatedShippingAddress.getString("COUNTRY")));
            // Cleared before posting, so a later resume does not post the same picked address a
            // second time.
            updatedShippingAddress = null;
            shippingAddress.copy(address);
            postAddressesToServerAndFinish();
        }

        // Runs on every resume, so the fields show the working address plus any picker result that
        // just came back.
        populateViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the typed values before leaving for a picker or confirmation screen; onResume
        // shows them again.
        populateShippingAddress();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (currentAddressMode.equals(ADDRESS_MODE.NEW)) {
            setTitle(R.string.add_shipping_address);
        } else {
            setTitle(R.string.edit_shipping_address);
        }
        getToolbar().setNextActionButton(getString(R.string.next),  nextButtonListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result of ConfirmAddressFragment, launched by fireAddressPickerFragment.
                case 115:
                    //update address with the right values
                    Bundle bundle = data.getExtras();
                    // The picked address comes whole; its fields go under the keys onResume reads.
                    Address picked = AddressConverterKt.toOld((com.dravador.models.address.Address) data.getParcelableExtra("SELECTED_ADDRESS"));
                    bundle.putString("NAME", picked.getName());
                    bundle.putString("STREET", picked.getStreet());
                    bundle.putString("STREET2", picked.getStreet2());
                    bundle.putString("CITY", picked.getCity());
                    bundle.putString("STATE", picked.getState());
                    bundle.putString("ZIP", picked.getZip());
                    bundle.putString("PHONE", picked.getPhone());
                    bundle.putString("TYPE", picked.getType());
                    bundle.putString("COUNTRY", picked.getCountry());

                    // Only stored here; posting waits for onResume, which reads these keys.
                    updatedShippingAddress = (Bundle)bundle.clone();
                    break;
                // Does not post directly. It sends a delayed message carrying this fragment's id
                // and request code 140, which are the FRAGMENT_ID and REQUEST_CODE keys that
                // handleNotification matches before posting.
                case 140:
                    Bundle finalBundle = data.getBundleExtra("RETURNED_RESULTS");
                    if (finalBundle != null) {
                        Bundle notificationResult = new Bundle();
                        notificationResult.putParcelable("FRAGMENT_ID",
                                new ParcelUuid(this.getIdentifier()));
                        notificationResult.putInt("REQUEST_CODE", requestCode);
                        Message m = Message.obtain();
                        m.what = 141;
                        m.setData(notificationResult);
                        getParentActivity().sendDelayedMessage(m);
                    }
                    break;
                // A new country clears the state both in the field and in the address, since the
                // old state code belongs to the previous country.
                case 178:
                    finalBundle = data.getBundleExtra("RETURNED_RESULTS");
                    if (finalBundle != null) {
                        currentCountry = finalBundle.getParcelable("DATA_SELECTED");
                        currentState = null;
                        shippingAddress.setCountry(currentCountry.getCountryCode());
                        shippingAddress.setState(null);
                    }
                    break;
                // The state code is resolved inside currentCountry, and the raw code is written to
                // the address.
                case 179:
                    finalBundle = data.getExtras();
                    if (finalBundle != null) {
                        String stateCode = finalBundle.getString("SELECTED_STATE_CODE");
                        if (stateCode != null) {
                            currentState = CountryKt.getState(currentCountry, stateCode);
                            shippingAddress.setState(stateCode);
                        }
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public String getTrackingScreenName() {
        if (currentAddressMode.equals(ADDRESS_MODE.NEW)) {
            return "add_address";
        }
        return "edit_address";
    }

    /**
     * The state text field is not read here; the state comes only from currentState. Country and
     * state are overwritten only when resolved, otherwise the address keeps its earlier codes.
     */
    private void populateShippingAddress() {
        shippingAddress.setName(viewHolder.shippingNameEditText.getText().toString());
        shippingAddress.setStreet(viewHolder.shippingStreetEditText.getText().toString());
        shippingAddress.setStreet2(viewHolder.shippingStreet2EditText.getText().toString());
        shippingAddress.setCity(viewHolder.shippingCityEditText.getText().toString());
        if (currentCountry != null) {
            shippingAddress.setCountry(currentCountry.getCountryCode());
        }
        if (currentState != null) {
            shippingAddress.setState(currentState.getCode());
        }
        shippingAddress.setZip(viewHolder.shippingZipEditText.getText().toString());
    }

    /**
     * An empty message means every field passed. Otherwise one alert lists all the messages at
     * once and posting does not happen.
     */
    private boolean isValidInput() {
        String error = new String();
        error = error + validateShippingInfo();

        if(!error.isEmpty()) {
            showAlertMessage(getResources().getString(R.string.incomplete_data), error);
            return false;
        }
        return true;
    }

    /**
     * Checks name, street, city, state and zip; street2 is not checked. Each failure adds its
     * message plus a newline and an error key. For example, a bad name and a bad zip give two
     * lines and two "error_address" events.
     */
    private String validateShippingInfo () {
        ArrayList<String> errorKeys = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (!viewHolder.shippingNameEditText.isValid())
        {
            sb.append(viewHolder.shippingNameEditText.getValidatorString()).append("\n");
            errorKeys.add("invalid_name");
        }
        if (!viewHolder.shippingStreetEditText.isValid())
        {
            sb.append(viewHolder.shippingStreetEditText.getValidatorString()).append("\n");
            errorKeys.add("invalid_street");
        }
        if (!viewHolder.shippingCityEditText.isValid())
        {
            sb.append(viewHolder.shippingCityEditText.getValidatorString()).append("\n");
            errorKeys.add("invalid_city");
        }
        if (!viewHolder.shippingStateEditText.isValid())
        {
            sb.append(viewHolder.shippingStateEditText.getValidatorString()).append("\n");
            errorKeys.add("invalid_state");
        }
        if (!viewHolder.shippingZipEditText.isValid())
        {
            sb.append(viewHolder.shippingZipEditText.getValidatorString()).append("\n");
            errorKeys.add("invalid_zip");
        }

        for (String item : errorKeys) {

            // Screen properties with the error key added, merged again with a fresh set of screen
            // properties.
            final EventProperties<String,Object> properties = getEventScreenProperties();
            properties.put("error_key", item);
            EventTrackingManager.getInstance().track(
                    "view",
                    Event.getScreenObject("alert", "error_address", null),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), properties));

        }

        return sb.toString();
    }

    /**
     * Forces the address type to "shipping" and marks it as validated. Buy mode also sends the
     * order's inventory unit ids, and the full address goes as a JSON string under "shipping".
     */
    private void postAddressesToServerAndFinish() {
        Map<String, String> params = new HashMap<String, String>();
        shippingAddress.setType("shipping");
        if (mode == MODE.BUY_MODE) {
            params.put("inventory_unit_ids", flowHandler.getDravadorOrder().getInventoryUnitIds());
        }
        params.put("is_same_as_shipping", Boolean.toString(false));
        params.put("shipping",shippingAddress.getJsonString());
        params.put("validated","true");

        showProgressDialogWithMessage(getString(R.string.updating));

        if (mode == MODE.BUY_MODE) {
            PMApiV2.postOrderAddressesMercury(flowHandler.getDravadorOrder().getOrderId(), params, new PMAuth<PMOrderContainer>(this) {
                @Override
                public void handlePMAuthInitiated() {

                }

                @Override
                public void handlePMAuthResponse(PMApiResponse<PMOrderContainer> response) {

                    // The response can arrive after the fragment is detached; returning early
                    // avoids touching dialogs and views in that case.
                    if (!isAdded())
                    {
                        return;
                    }

                    hideProgressDialog();

                    if (!response.hasError())
                    {
                        PMOrderContainer orderResponse = response.data;
                        // Replaces the flow handler's order with the server copy, marks the result
                        // as returned and passes RESULT_OK back with an empty intent.
                        flowHandler.updateDravadorOrder(orderResponse.data);
                        returnedResults = true;
                        Intent intent = new Intent();
                        passBackResultsV2(Activity.RESULT_OK, intent);
                    }
                    else
                    {
                        // On error the fragment stays open with the typed address, so the user can
                        // retry with Next.
                        showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                    }
                }
            });
        } else {

            // The cast holds because OFFER_MODE is set only when the flow handler is a
            // BaseOfferFlowHandler. The action string goes along with the same params.
            String action = ((BaseOfferFlowHandler)flowHandler).getAction();
            PMApiV2.postOfferAddressesMercury(flowHandler.getDravadorOrder().getOrderId(), params, action, new PMAuth<PMOfferContainer>(this) {
                @Override
                public void handlePMAuthInitiated() {

                }

                @Override
                public void handlePMAuthResponse(PMApiResponse<PMOfferContainer> response) {

                    if (!isAdded())
                    {
                        return;
                    }

                    hideProgressDialog();

                    if (!response.hasError())
                    {
                        PMOfferContainer orderResponse = response.data;
                        flowHandler.updateDravadorOrder(orderResponse.data);
                        returnedResults = true;
                        flowHandler.getDravadorOrder().getOrderId();
                        Intent intent = new Intent();
                        passBackResultsV2(Activity.RESULT_OK, intent);
                    }
                    else
                    {
                        showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                    }
                }
            });
        }
    }

    private void checkAddressValidity() {
        // Reads the fields first so the address that is checked matches what is on screen.
        populateShippingAddress();

        showProgressDialogWithMessage(getString(R.string.loading));

        PMApiV2.getAddressConfirmation(shippingAddress,
                new PMApiResponseHandler<AddressCheckerResults>() {

            @Override
            public void handleResponse(PMApiResponse<AddressCheckerResults> response) {

                if (!isAdded())
                {
                    return;
                }

                hideProgressDialog();
                if (!response.hasError())
                {
                    AddressCheckerResults results = response.data;
                    // Any status other than "exact_match_found" sends the user to confirm a
                    // suggested address before anything is posted.
                    if (!results.status.equals("exact_match_found"))
                    {
                        fireAddressPickerFragment(results);
                    }
                    else
                    {
                        postAddressesToServerAndFinish();
                    }
                }
                else
                {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_ORDER_ADDRESS, getString(R.string.error_checkout_order), ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }

    /**
     * The results go in converted form in the arguments and raw as the launch data. Request code
     * 115 routes the picked address to onActivityResult.
     */
    private void fireAddressPickerFragment(AddressCheckerResults results) {
        Bundle args = new Bundle();
        args.putParcelable("ADDRESS_CHECKER_RESULT", AddressConverterKt.toNew(results, i18nStore));
        PMActivity act = (PMActivity)getLifecycleActivity();
        act.launchFragmentForResult(args, ConfirmAddressFragment.class, results, this, 115);
    }

    private View.OnClickListener nextButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // track next button click
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "done"),
                    getEventScreenInfo(),
                    getEventScreenProperties());

            if (!isValidInput()) {
                return;
            } else {
                checkAddressValidity();
            }
        }
    };

    private void setupView(View baseView) {

        // Created on every view creation. populateShippingAddress, validation and populateViews
        // all read it, so they need onCreateView to have run first.
        viewHolder = new AddressFormViewHolder();

        viewHolder.shippingAddressLayout = baseView.findViewById(R.id.shippingInfoForm);
        viewHolder.countryEditText = baseView.findViewById(R.id.countryPickerEditText);
        viewHolder.shippingNameEditText = baseView.findViewById(R.id.shippingNameEditText);
        viewHolder.shippingStreetEditText = baseView.findViewById(R.id.shippingStreetEditText);
        viewHolder.shippingStreet2EditText = baseView.findViewById(R.id.shippingStreet2EditText);
        viewHolder.shippingCityEditText = baseView.findViewById(R.id.shippingCityEditText);
        viewHolder.shippingStateEditText = baseView.findViewById(R.id.shippingStateEditText);
        viewHolder.shippingZipEditText = baseView.findViewById(R.id.shippingZipEditText);

        viewHolder.makeDefaultAddressLayout = baseView.findViewById(R.id.make_default_address_layout);
        viewHolder.makeDefaultCheckBox = baseView.findViewById(R.id.make_default_address_checkbox);

        // Street suggestions and the clear button are set up only for new addresses with the
        // feature on; clearing also tracks a "clear_street" click.
        if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()
                && currentAddressMode == ADDRESS_MODE.NEW) {
            setAddressAutoComplete();
            viewHolder.shippingStreetEditText.setOnClearListener(text -> {
                viewHolder.shippingStreetEditText.clearText();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button","clear_street"),
                        getEventScreenInfo(),
                        getEventScreenProperties());
            });
        }

        viewHolder.countryEditText.setOnSelectListener(label -> {

            // With two or more preferred codes, CountryPickerFragment opens with the current code
            // and a copy of the list under request 178. Otherwise a message names the only
            // country, or an empty name if none was resolved.
            if (prefferedCountryCodes != null && prefferedCountryCodes.size() > 1) {

                PMActivity activity = getParentActivity();
                String countryCode = currentCountry != null ? currentCountry.getCountryCode() : null;
                Bundle extras = new Bundle();
                extras.putString("SELECTED_COUNTRY_CODE", countryCode);
                if (prefferedCountryCodes != null) {
                    extras.putStringArrayList(
                            "PREFERRED_COUNTRY_CODES",
                            new ArrayList<>(prefferedCountryCodes)
                    );
                }
                activity.launchFragmentForResult(extras, CountryPickerFragment.class, null, this, 178);

            } else {
                String countryName = currentCountry != null ? currentCountry.getDisplayName() : "";
                showAutoHideSuccessMessage(String.format(
                        getString(R.string.address_can_be_shipped_to_only_this_country_template),
                        countryName
                ));
            }

        });

        viewHolder.shippingStateEditText.setOnSelectListener(label -> {

            // Passes the known country and selected state to StatesPickerFragment under request
            // 179; nothing opens while there is no activity.
            PMActivity activity = (PMActivity) getLifecycleActivity();

            if (activity != null) {
                Bundle extras = new Bundle();
                if (currentCountry != null) {
                    extras.putString("ARGUMENT_COUNTRY_CODE", currentCountry.getCountryCode());
                }

                if (currentState != null) {
                    extras.putString("SELECTED_STATE_CODE", currentState.getCode());
                }

                activity.launchFragmentForResult(extras, StatesPickerFragment.class, null, this, 179);
            }

        });

        // Adds a 30dp top margin, converted to pixels for this screen's density, and makes the
        // form visible.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.shippingAddressLayout.getLayoutParams();
        params.setMargins(0, (int)ViewUtils.dipToPixels(getLifecycleActivity(),30),0,0);
        viewHolder.shippingAddressLayout.setVisibility(View.VISIBLE);
    }

    private void setAddressAutoComplete() {
        // Suggestions are seeded with getCountryCode rather than with currentCountry. A picked
        // suggestion fills city, state and zip only where the suggestion has a non-empty value.
        viewHolder.shippingStreetEditText.initSuggestions(
                this,
                getCountryCode(),
                (position, suggestion, address) -> {
                    if (!TextUtils.isEmpty(address.getCity())) {
                        viewHolder.shippingCityEditText.setText(address.getCity());
                    }
                    if (!TextUtils.isEmpty(address.getState())) {
                        viewHolder.shippingStateEditText.setText(address.getState());
                        // The suggestion's state code is resolved inside currentCountry, so it is
                        // kept when the form is later copied into the address.
                        currentState = CountryKt.getState(currentCountry, address.getState());
                    }
                    if (!TextUtils.isEmpty(address.getZip())) {
                        TextValidator zipValidator = viewHolder.shippingZipEditText.getValidator();
                        // The suggested zip is used only when the field's validator is a
                        // ZipCodeValidator and accepts it; a zip that fails the country's format
                        // leaves the field as it is.
                        if (zipValidator != null && zipValidator instanceof ZipCodeValidator) {
                            if (((ZipCodeValidator)zipValidator).isValid(address.getZip())) {
                                viewHolder.shippingZipEditText.setText(address.getZip());
                            }
                        }
                    }

                    final EventProperties<String,Object> properties = getEventScreenProperties();
                    properties.put("content_position", position);
                    // unit_position records the length of the selected suggestion's text, not an
                    // index.
                    properties.put("unit_position", suggestion.length());
                    EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("list_item", "selected_address"),
                            getEventScreenInfo(),
                            properties);

                }
        );
    }

    /**
     * Hints come from the country's address labels. The country text is dark gray when the picker
     * is available and light gray otherwise.
     */
    public void populateViews() {
        if (currentCountry != null) {
            AddressLabels labels = currentCountry.getAddressLabels();
            viewHolder.countryEditText.setHint(labels.getCountry());
            viewHolder.shippingNameEditText.setHint(labels.getName());
            viewHolder.shippingStreetEditText.setHint(labels.getStreet1());
            viewHolder.shippingStreet2EditText.setHint(labels.getStreet2());
            viewHolder.shippingCityEditText.setHint(labels.getCity());
            viewHolder.shippingStateEditText.setHint(labels.getState());
            viewHolder.shippingZipEditText.setHint(labels.getZip());
        }

        if (prefferedCountryCodes != null && prefferedCountryCodes.size() > 1) {
            viewHolder.countryEditText.setTextColor(
                    ColorHelpers.getColorCompat(requireContext(), R.color.textColorDarkGray)
            );
        } else {
            viewHolder.countryEditText.setTextColor(
                    ColorHelpers.getColorCompat(requireContext(), R.color.textColorLightGray)
            );
        }

        viewHolder.shippingCityEditText.setText(shippingAddress.getCity());
        viewHolder.shippingNameEditText.setText(shippingAddress.getName());
        if (FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled()) {
            // Attached on each call while the feature is on; clearing the name also tracks a
            // "clear_full_name" click.
            viewHolder.shippingNameEditText.setOnClearListener(text -> {
                viewHolder.shippingNameEditText.clearText();
                EventTrackingManager.getInstance().track(
                                "click",
                                Event.getActionObject("button", "clear_full_name"),
                                getEventScreenInfo(),
                                getEventScreenProperties());
            });
        }
        viewHolder.shippingStreetEditText.setText(shippingAddress.getStreet());
        viewHolder.shippingStreet2EditText.setText(shippingAddress.getStreet2());
        // Shows the state code, not a name, and only when a state was resolved.
        if (currentState != null) {
            viewHolder.shippingStateEditText.setText(currentState.getCode());
        }
        viewHolder.shippingZipEditText.setText(shippingAddress.getZip());

        // Each resume gives the zip field the current country's keyboard type, a new
        // ZipCodeValidator and a maximum length, so a country change from the picker takes effect.
        if (currentCountry != null) {
            viewHolder.countryEditText.setText(currentCountry.getDisplayName());
            String countryCode = currentCountry.getCountryCode();
            viewHolder.shippingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode));
            viewHolder.shippingZipEditText.setValidator(new ZipCodeValidator(countryCode, i18nStore));
            viewHolder.shippingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode));
        }
    }

    @Override
    public boolean handleBack() {
        // The back click is tracked only before a successful post. The method returns false in
        // every case.
        if (!returnedResults) {
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "back"),
                    getEventScreenInfo(),
                    getEventScreenProperties());
        }
        return false;
    }

    @Override
    public void handleNotification(Intent intent) {
        // Acts only when the FRAGMENT_ID in the notification is this fragment's identifier and
        // REQUEST_CODE is 140, which matches the message built in the request 140 branch.
        Bundle bundle = intent.getBundleExtra("RESULT");
        switch (intent.getAction()) {
            case "com.dravador.intents.DELAYED_REQUEST_MESSAGE":
                ParcelUuid uuid = (ParcelUuid)bundle.getParcelable("FRAGMENT_ID");
                if (uuid != null) {
                    UUID fragmentId = uuid.getUuid();
                    if (fragmentId.equals(this.getIdentifier())) {
                        int requestCode = bundle.getInt("REQUEST_CODE");
                        if (requestCode == 140 && fragmentId.equals(this.getIdentifier())) {
                            postAddressesToServerAndFinish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Filled in setupView; it stays null until onCreateView runs.
     */
    private AddressFormViewHolder viewHolder;
}

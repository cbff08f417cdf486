/*
 * Shows the user's default shipping and return addresses and lets them change or add either one.
 * Each view is bound once in setupView, and every onResume calls getData, which shows a progress
 * dialog and asks the address flow handler for the addresses. On success, updateView fills both
 * sections or shows their empty states. The four click listeners each set up the shared
 * AddressFlowHandler before launching a selection or form fragment with request code 145.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.controllers.AddressFlowHandler;
import com.dravador.data_model.models.AddressContainer;
import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.http.api.PMApiResponse;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.I18n;
import com.dravador.models.i18n.I18nKt;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.AddressUtils;
import com.dravador.utils.PhoneNumberUtilsKt;

import java.util.Objects;

public class MyAddressFragment extends PMFragment {
    /**
     * Shared flow state from AddressFlowHandler.getInstance(); each click listener sets its flow
     * type and flags before a child fragment is launched.
     */
    AddressFlowHandler addressFlowHandler;
    /**
     * Last successful result from getData; updateView reads it and assumes it is non-null.
     */
    MyAddressesContainer myAddressContainer;
    PMButton shippingAddressChangeButton;
    PMButton returnAddressChangeButton;
    RelativeLayout shippingAddressDataContainer;
    LinearLayout shippingAddressEmptyContainer;
    RelativeLayout addShippingAddressLayout;
    RelativeLayout addReturnAddressLayout;
    PMTextView shippingAddressFirstLine;
    PMTextView shippingAddressSecondLine;
    PMTextView shippingAddressName;
    PMTextView returnAddressFirstLine;
    PMTextView returnAddressSecondLine;
    PMTextView returnAddressName;
    PMTextView shippingAddressEmptyMessage;
    PMTextView returnAddressEmptyMessage;
    RelativeLayout returnAddressDataContainer;
    LinearLayout returnAddressEmptyContainer;
    LinearLayout shippingAddressContainer;
    LinearLayout returnAddressContainer;

    /**
     * Provides the I18n data that maps an address country code to a Country for the display name
     * and phone formatting.
     */
    private I18nStore i18nStore;
    PMTextView shippingCountryText;
    PMTextView shippingPhoneText;
    PMTextView returnCountryText;
    PMTextView returnPhoneText;

    /**
     * Opens address selection to replace the default shipping address; it is bound to the change
     * button and, when the user already has addresses, to the empty shipping area.
     */
    private View.OnClickListener changeShippingAddress = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            addressFlowHandler.setAsShippingFlowType();
            addressFlowHandler.setHasAddressChanged(true);

            // Stays null when there is no default shipping address, so the handler is told there
            // is no current default.
            String defaultAddressId = null;
            if (addressFlowHandler.getDefaultShipingAddress() != null) {
                defaultAddressId = addressFlowHandler.getDefaultShipingAddress().getId();
            }
            addressFlowHandler.setCurrentDefaultAddressId(defaultAddressId);
            // homeDomain is only read here when non-null; otherwise the handler keeps whatever
            // country codes it already held.
            if (homeDomain != null)
            {
                addressFlowHandler.setSupportedCountryCodes(homeDomain.getCountryCodes());
                addressFlowHandler.setDefaultCountryCode(homeDomain.getDefaultCountryCode());
            }

            Bundle bundle = new Bundle();
            getParentActivity().launchFragmentForResult(bundle, AddressSelectionFragment.class, null, MyAddressFragment.this, 145);
        }
    };

    /**
     * Same steps as changeShippingAddress, but for the return flow and the default return address.
     */
    private View.OnClickListener changeReturnAddress = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            addressFlowHandler.setAsReturnFlowType();
            addressFlowHandler.setHasAddressChanged(true);

            String defaultAddressId = null;
            if (addressFlowHandler.getDefaultReturnAddress() != null) {
                defaultAddressId = addressFlowHandler.getDefaultReturnAddress().getId();
            }
            addressFlowHandler.setCurrentDefaultAddressId(defaultAddressId);
            if (homeDomain != null)
            {
                addressFlowHandler.setSupportedCountryCodes(homeDomain.getCountryCodes());
                addressFlowHandler.setDefaultCountryCode(homeDomain.getDefaultCountryCode());
            }

            Bundle bundle = new Bundle();
            getParentActivity().launchFragmentForResult(bundle, AddressSelectionFragment.class, null, MyAddressFragment.this, 145);
        }
    };

    /**
     * Used only when the user has no addresses at all; it opens the address form for a new
     * shipping address instead of the selection list.
     */
    private View.OnClickListener addShippingAddress = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            addressFlowHandler.setAsShippingFlowType();
            // The new-address flag is set instead of hasAddressChanged, and no current default id
            // is passed, since nothing exists to select from.
            addressFlowHandler.setNewAddress(true);
            if (homeDomain != null)
            {
                addressFlowHandler.setSupportedCountryCodes(homeDomain.getCountryCodes());
                addressFlowHandler.setDefaultCountryCode(homeDomain.getDefaultCountryCode());
            }
            PMActivity pmActivity = getParentActivity();
            Bundle bundle = new Bundle();
            pmActivity.launchFragmentForResult(bundle, AddressFormFragment_V2.class, null, MyAddressFragment.this, 145);
        }
    };


    /**
     * Return-flow counterpart of addShippingAddress, also bound only when the address list is null
     * or empty.
     */
    private View.OnClickListener addReturnAddress = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            addressFlowHandler.setAsReturnFlowType();
            addressFlowHandler.setNewAddress(true);
            if (homeDomain != null)
            {
                addressFlowHandler.setSupportedCountryCodes(homeDomain.getCountryCodes());
                addressFlowHandler.setDefaultCountryCode(homeDomain.getDefaultCountryCode());
            }
            PMActivity pmActivity = getParentActivity();
            Bundle bundle = new Bundle();
            pmActivity.launchFragmentForResult(bundle, AddressFormFragment_V2.class, null, MyAddressFragment.this, 145);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressFlowHandler = AddressFlowHandler.getInstance();
        i18nStore = getFragmentComponent().getI18nStore();
        // Flow state is cleared only on a fresh create; when the fragment is recreated from saved
        // state, the handler keeps its earlier flow settings.
        if(savedInstanceState == null) {
            addressFlowHandler.cleanUp();
        }

        // Seeds the handler's country codes at creation, and every click listener sets them again
        // right before launching.
        if (homeDomain != null)
        {
            addressFlowHandler.setSupportedCountryCodes(homeDomain.getCountryCodes());
            addressFlowHandler.setDefaultCountryCode(homeDomain.getDefaultCountryCode());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.my_address_fragment, container, false);
        setupView(v);

        return v;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.my_addresses);
    }

    /**
     * getData runs on every resume, so the lists are fetched again each time this screen comes
     * back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Binds all views and wires only the two change buttons; the add layouts get their listeners
     * in updateView, so they do nothing until the first load succeeds.
     */
    public void setupView(View v)
    {
        shippingAddressEmptyContainer = (LinearLayout) v.findViewById(R.id.shipping_address_empty_container);
        shippingAddressDataContainer = (RelativeLayout) v.findViewById(R.id.shipping_address_data_container);
        shippingAddressName = (PMTextView) v.findViewById(R.id.shipping_address_name);
        shippingAddressFirstLine = (PMTextView) v.findViewById(R.id.shipping_address_firstline);
        shippingAddressSecondLine = (PMTextView) v.findViewById(R.id.shipping_address_secondline);
        shippingAddressChangeButton = (PMButton) v.findViewById(R.id.shipping_address_change_button);
        shippingCountryText = (PMTextView) v.findViewById(R.id.shipping_country_text);
        shippingPhoneText = (PMTextView) v.findViewById(R.id.shipping_phone_number);

        returnAddressEmptyContainer = (LinearLayout) v.findViewById(R.id.return_address_empty_container);
        returnAddressDataContainer = (RelativeLayout) v.findViewById(R.id.return_address_data_container);
        returnAddressName = (PMTextView) v.findViewById(R.id.return_address_name);
        returnAddressFirstLine = (PMTextView) v.findViewById(R.id.return_address_firstline);
        returnAddressSecondLine = (PMTextView) v.findViewById(R.id.return_address_secondline);
        shippingAddressEmptyMessage = (PMTextView) v.findViewById(R.id.shipping_address_empty_message);
        returnAddressEmptyMessage = (PMTextView) v.findViewById(R.id.return_address_empty_message);
        returnAddressChangeButton = (PMButton) v.findViewById(R.id.return_address_change_button);
        returnCountryText = (PMTextView) v.findViewById(R.id.return_country_text);
        returnPhoneText = (PMTextView) v.findViewById(R.id.return_phone_number);

        shippingAddressContainer = (LinearLayout) v.findViewById(R.id.default_shipping_address_container);
        returnAddressContainer = (LinearLayout) v.findViewById(R.id.default_return_address_container);

        addShippingAddressLayout = (RelativeLayout) v.findViewById(R.id.add_shipping_address_layout);
        addReturnAddressLayout = (RelativeLayout)v.findViewById(R.id.add_return_address_layout);

        shippingAddressChangeButton.setOnClickListener(changeShippingAddress);
        returnAddressChangeButton.setOnClickListener(changeReturnAddress);
    }

    /**
     * Needs setupView to have run and myAddressContainer to be set. The shipping and return
     * sections are filled the same way, each switching between its data container and its empty
     * container.
     */
    private void updateView() {
        // These are the fields; inside this method the same names are then used for local
        // AddressContainer variables.
        shippingAddressContainer.setVisibility(View.VISIBLE);
        returnAddressContainer.setVisibility(View.VISIBLE);

        //Shipping
        AddressContainer shippingAddressContainer = myAddressContainer.getDefaultShippingAddress();
        // A null default means the empty container is shown in place of the address details.
        if (shippingAddressContainer != null) {
            Address shippingAddress = shippingAddressContainer.getAddress();
            shippingAddressEmptyContainer.setVisibility(View.GONE);
            shippingAddressDataContainer.setVisibility(View.VISIBLE);
            shippingAddressName.setText(shippingAddress.getName());
            shippingAddressFirstLine.setText(AddressUtils.getAddressFirstLine(shippingAddress));
            shippingAddressSecondLine.setText(AddressUtils.getSecondLine(shippingAddress));
            I18n i18n = i18nStore.getI18n();
            String countryCode = shippingAddress.getCountry();
            // Throws NullPointerException when a default address has no country code, before any
            // country lookup runs.
            Objects.requireNonNull(countryCode);
            Country country = I18nKt.getCountry(i18n, countryCode);
            shippingCountryText.setText(country.getDisplayName());
            String phoneNumber = shippingAddress.getPhone();
            // Hides the phone line when the number is null or empty; otherwise it is formatted for
            // the address's country.
            if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)) {
                shippingPhoneText.setVisibility(View.GONE);
            }
            else {
                shippingPhoneText.setText(PhoneNumberUtilsKt.formatPhoneNumber(phoneNumber, country));
                shippingPhoneText.setVisibility(View.VISIBLE);
            }

        } else {
            shippingAddressEmptyContainer.setVisibility(View.VISIBLE);
            shippingAddressDataContainer.setVisibility(View.GONE);
        }

        //Return
        final AddressContainer returnAddressContainer = myAddressContainer.getDefaultReturnAddress();
        // Mirrors the shipping branch using the return-address views.
        if (returnAddressContainer != null) {
            Address returnAddress = returnAddressContainer.getAddress();
            returnAddressEmptyContainer.setVisibility(View.GONE);
            returnAddressDataContainer.setVisibility(View.VISIBLE);
            returnAddressName.setText(returnAddress.getName());
            returnAddressFirstLine.setText(AddressUtils.getAddressFirstLine(returnAddress));
            returnAddressSecondLine.setText(AddressUtils.getSecondLine(returnAddress));
            I18n i18n = i18nStore.getI18n();
            String countryCode = returnAddress.getCountry();
            // A return address without a country code also throws here.
            Objects.requireNonNull(countryCode);
            Country country = I18nKt.getCountry(i18n, countryCode);
            returnCountryText.setText(country.getDisplayName());
            String phoneNumber = returnAddress.getPhone();
            if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)) {
                returnPhoneText.setVisibility(View.GONE);
            }
            else {
                returnPhoneText.setText(PhoneNumberUtilsKt.formatPhoneNumber(phoneNumber, country));
                returnPhoneText.setVisibility(View.VISIBLE);
            }
        } else {
            returnAddressEmptyContainer.setVisibility(View.VISIBLE);
            returnAddressDataContainer.setVisibility(View.GONE);
        }

        /**
         * Since default shipping address or default return address can be null, check whether a
         * user has any address. If yes, let them change the address else let them add one.
         */
        if (myAddressContainer.getAddresses() != null && myAddressContainer.getAddresses().size() > 0) {
            // Example: with three saved addresses and no default shipping address, the empty
            // shipping area shows the choose text, and a tap opens AddressSelectionFragment
            // through changeShippingAddress.
            shippingAddressEmptyMessage.setText(R.string.choose_default_shipping_address);
            returnAddressEmptyMessage.setText(R.string.choose_default_return_address);
            addShippingAddressLayout.setOnClickListener(changeShippingAddress);
            addReturnAddressLayout.setOnClickListener(changeReturnAddress);
        } else {
            // With a null or empty list, the empty areas show the add text and open
            // AddressFormFragment_V2 through the add listeners.
            shippingAddressEmptyMessage.setText(R.string.add_default_shipping_address);
            returnAddressEmptyMessage.setText(R.string.add_default_return_address);
            addShippingAddressLayout.setOnClickListener(addShippingAddress);
            addReturnAddressLayout.setOnClickListener(addReturnAddress);
        }

    }

    /**
     * Shows a loading dialog until AddressFlowHandler answers through one of the two callbacks
     * below.
     */
    public void getData() {
        showProgressDialogWithMessage(getString(R.string.loading));
        addressFlowHandler.getMyAddresses(new AddressFlowHandler.GetMyAddressesListener() {
            @Override
            public void onSuccess(MyAddressesContainer myAddresses) {
                // The dialog is hidden on both outcomes, whether or not the fragment is still
                // visible.
                hideProgressDialog();
                // A result that arrives while the fragment is not visible is dropped, so
                // myAddressContainer keeps its older value and the views are left unchanged.
                if (isFragmentVisible()) {
                    myAddressContainer = myAddresses;
                    updateView();
                }
            }

            @Override
            public void onFailure(PMApiResponse myAddresses) {
                hideProgressDialog();
                if (isFragmentVisible()) {
                    // Errors are shown only while visible, built from the response's apiError.
                    showError(new ActionErrorContext(myAddresses.apiError, null));
                }
            }
        });
    }

    /**
     * Fixed screen name reported for tracking this screen.
     */
    @Override
    public String getTrackingScreenName() {
        return "my_addresses";
    }
}

/*
 * Holds the widgets of a payment form: card details, PayPal and Venmo sections, a billing address
 * form and an Affirm promotion. mapViews must be called with the inflated layout before any field
 * is used, since every field is null until then. Fields are public, so callers fill and read the
 * form directly.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCountry;
import com.dravador.ui.customviews.PMEditTextCreditCard;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMTextView;

public class CreditCardInfoViewHolder {

    public LinearLayout creditCardInfoContainer;
    public LinearLayout paypalInfoContainer;
    public LinearLayout venmoInfoContainer;
    public PMEditTextClear cardName;
    public PMEditTextCreditCard cardNumberEditText;
    public PMEditTextFloatingLabel expirationEditText;
    public PMEditTextFloatingLabel securityCodeEditText;
    public PMButton deleteCardButton;
    public LinearLayout billingAddressLayout;
    public LinearLayout billingCheckboxLayout;
    public PMTextView billingLabelTextView;
    public PMEditTextClear billingNameEditText;
    public PMEditTextAutoSuggestAddress billingStreetEditText;
    public PMEditTextFloatingLabel billingStreet2EditText;
    public PMEditTextFloatingLabel billingCityEditText;
    public PMEditTextFloatingLabel billingStateEditText;
    public PMEditTextFloatingLabel billingZipEditText;
    public CheckBox billingCheckbox;
    public PMEditTextCountry billingCountryEditText;
    public FormEditText billingPhoneEditText;
    public View affirmContainer;
    public ImageAndTextView affirmPromoTextView;

    /**
     * Looks up every widget in layout by id in one pass. A field stays null when layout has no
     * view with that id, and calling again with another layout replaces all references.
     */
    public void mapViews(View layout){
        creditCardInfoContainer = layout.findViewById(R.id.credit_card_info_container);
        paypalInfoContainer = layout.findViewById(R.id.paypal_info_container);
        venmoInfoContainer = layout.findViewById(R.id.venmo_info_container);
        cardName = layout.findViewById(R.id.card_name);
        cardNumberEditText = layout.findViewById(R.id.cardNumberEditText);
        expirationEditText = layout.findViewById(R.id.expirationEditText);
        securityCodeEditText = layout.findViewById(R.id.securityCodeEditText);
        deleteCardButton = layout.findViewById(R.id.deleteCardButton);
        billingAddressLayout = layout.findViewById(R.id.billing_address_layout);
        billingCheckboxLayout = layout.findViewById(R.id.billingCheckboxLayout);
        billingLabelTextView = layout.findViewById(R.id.billingLabelTextView);
        // Billing name, street, city, state, zip and phone are found by shipping-named ids. The
        // layout passed in must therefore provide views with those shipping ids for the billing
        // fields.
        billingNameEditText = layout.findViewById(R.id.shippingNameEditText);
        billingStreetEditText =  layout.findViewById(R.id.shippingStreetEditText);
        billingStreet2EditText = layout.findViewById(R.id.shippingStreet2EditText);
        billingCityEditText = layout.findViewById(R.id.shippingCityEditText);
        billingStateEditText =  layout.findViewById(R.id.shippingStateEditText);
        billingZipEditText =  layout.findViewById(R.id.shippingZipEditText);
        billingCheckbox =  layout.findViewById(R.id.billingCheckbox);
        // Country comes from the country picker id, not a billing-named one.
        billingCountryEditText =  layout.findViewById(R.id.countryPickerEditText);
        billingPhoneEditText = layout.findViewById(R.id.shipping_phone_number);
        // Affirm container and promo text are only looked up here; what they show is left to
        // callers.
        affirmContainer = layout.findViewById(R.id.affirm_selection_container);
        affirmPromoTextView = layout.findViewById(R.id.affirm_promo_text);
    }
}

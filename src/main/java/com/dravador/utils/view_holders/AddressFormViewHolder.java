/*
 * Plain holder of references to the widgets of one shipping address form: name, two street lines,
 * city, state, zip, country, phone, a delete button and a make-default checkbox with its own
 * layout. It has no behaviour. Every field is public and stays null until code outside this class
 * assigns it.
 */
package com.dravador.utils.view_holders;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCountry;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;

public class AddressFormViewHolder {

    public PMEditTextClear shippingNameEditText;
    public PMButton deleteAddressButton;
    public PMEditTextAutoSuggestAddress shippingStreetEditText;
    public PMEditTextFloatingLabel shippingStreet2EditText;
    public PMEditTextFloatingLabel shippingCityEditText;
    public PMEditTextFloatingLabel shippingStateEditText;
    public PMEditTextFloatingLabel shippingZipEditText;
    public PMEditTextCountry countryEditText;
    public FormEditText phoneNumberEditText;
    public LinearLayout makeDefaultAddressLayout;
    public CheckBox makeDefaultCheckBox;
    public LinearLayout shippingAddressLayout;
}

/*
 * Configures an address form. One pass shows or hides each of eight input fields depending on
 * whether the matching AddressFields entry is present. Another pass copies the matching
 * AddressLabels text into each field's hint. Both passes touch the same eight
 * AddressFormViewHolder views in the same order and do not depend on each other, so callers may
 * run them in either order.
 */
package com.dravador.utils

import android.view.View
import com.dravador.models.i18n.AddressFields
import com.dravador.models.i18n.AddressLabels
import com.dravador.utils.view_holders.AddressFormViewHolder

class AddressFormHelper(
    private val viewHolder: AddressFormViewHolder,
    val addressLabels: AddressLabels,
    val shippingAddressFields: AddressFields) {

    /**
     * A field counts as present when its AddressFields property is non-null, whatever its value.
     * GONE is used instead of INVISIBLE, so a hidden field also frees its layout space; for
     * example, a null street2 collapses the second street line entirely.
     */
    fun applyFieldStates() {
        viewHolder.countryEditText.apply {
            visibility = if (shippingAddressFields.country != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingNameEditText.apply {
            visibility = if (shippingAddressFields.name != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingStreetEditText.apply {
            visibility = if (shippingAddressFields.street1 != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingStreet2EditText.apply {
            visibility = if (shippingAddressFields.street2 != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingCityEditText.apply {
            visibility = if (shippingAddressFields.city != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingStateEditText.apply {
            visibility = if (shippingAddressFields.state != null) View.VISIBLE else View.GONE
        }
        viewHolder.shippingZipEditText.apply {
            visibility = if (shippingAddressFields.zip != null) View.VISIBLE else View.GONE
        }
        viewHolder.phoneNumberEditText.apply {
            visibility = if (shippingAddressFields.phone != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hints are set on all eight fields, including fields hidden by applyFieldStates, so a field
     * made visible later still carries its label.
     */
    fun applyAddressLabels() {
        viewHolder.countryEditText.apply { hint = addressLabels.country }
        viewHolder.shippingNameEditText.apply { hint = addressLabels.name }
        viewHolder.shippingStreetEditText.apply { hint = addressLabels.street1 }
        viewHolder.shippingStreet2EditText.apply { hint = addressLabels.street2 }
        viewHolder.shippingCityEditText.apply { hint = addressLabels.city }
        viewHolder.shippingStateEditText.apply { hint = addressLabels.state }
        viewHolder.shippingZipEditText.apply { hint = addressLabels.zip }
        viewHolder.phoneNumberEditText.apply { hint = addressLabels.phone }
    }
}

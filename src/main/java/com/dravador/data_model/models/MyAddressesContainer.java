/*
 * Wraps a user's addresses in two parts: a data part with the address list and the ids of the
 * default shipping and default return addresses, and a presentation part with per-address display
 * details keyed by id plus two permission flags. Each accessor checks the nested part it reads for
 * null first, so an absent section yields null or false instead of an exception.
 */
package com.dravador.data_model.models;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class MyAddressesContainer {
    private class Data {
        List<AddressContainer> addresses;
        String default_shipping_address_id;
        String default_return_address_id;
    }

    private class Presentation {
        Map<String, AddressPresentationDetails> addresses;
        boolean can_delete_address;
        boolean can_set_default_shipping;
    }

    Data data;
    Presentation presentation;

    public List<AddressContainer> getAddresses() {
        return this.data != null? this.data.addresses : null;
    }

    public AddressPresentationDetails getPresentation(String id) {
        return this.presentation != null && this.presentation.addresses != null? this.presentation.addresses.get(id) : null;
    }

    public AddressContainer getDefaultReturnAddress() {
        if (this.data != null && this.data.addresses != null) {
            for (AddressContainer container : this.data.addresses) {
                // TextUtils.equals treats two nulls as equal, so a null default id matches the
                // first container whose getId() is null; the first match in list order wins.
                if (TextUtils.equals(this.data.default_return_address_id, container.getId())) {
                    return container;
                }
            }
        }

        return null;
    }

    public AddressContainer getDefaultShippingAddress() {
        if (this.data != null && this.data.addresses != null) {
            for (AddressContainer container : this.data.addresses) {
                // Uses the same first-match rule as the return address lookup.
                if (TextUtils.equals(this.data.default_shipping_address_id, container.getId())) {
                    return container;
                }
            }
        }

        return null;
    }

    public boolean canDeleteAddress() {
        // Defaults to false when the presentation section is absent.
        return this.presentation != null && this.presentation.can_delete_address;
    }

    public boolean canSetDefaultShippingAddress() {
        return this.presentation != null && this.presentation.can_set_default_shipping;

    }
}

/*
 * Holds an address-check status together with the address as entered and the address the check
 * found.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Address;

public class AddressCheckerResults {
    public String status;
    public Address address_entered;
    public Address address_found;
}

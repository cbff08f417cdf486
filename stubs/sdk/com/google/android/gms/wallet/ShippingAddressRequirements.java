/*
 * Stand-in for the Google Pay shipping address requirements: the countries a shipping address may
 * be in, read by Braintree's Google Pay request.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;

public final class ShippingAddressRequirements {
    private final ArrayList<String> allowedCountryCodes = new ArrayList<>();

    private ShippingAddressRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ArrayList<String> getAllowedCountryCodes() {
        return allowedCountryCodes;
    }

    public static final class Builder {
        private final ShippingAddressRequirements requirements = new ShippingAddressRequirements();

        public Builder addAllowedCountryCode(String code) {
            requirements.allowedCountryCodes.add(code);
            return this;
        }

        public Builder addAllowedCountryCodes(Collection<String> codes) {
            requirements.allowedCountryCodes.addAll(codes);
            return this;
        }

        public ShippingAddressRequirements build() {
            return requirements;
        }
    }
}

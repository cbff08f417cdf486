/*
 * Stand-in for the Google Pay tokenization parameters that Braintree's Google Pay support builds:
 * a tokenization type and its named parameters.
 */
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    private int tokenizationType;
    private final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    public int getPaymentMethodTokenizationType() {
        return tokenizationType;
    }

    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    /** An inner (non-static) class, as Braintree's compiled calls record it. */
    public final class Builder {
        private final PaymentMethodTokenizationParameters params = PaymentMethodTokenizationParameters.this;

        public Builder setPaymentMethodTokenizationType(int type) {
            params.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            params.parameters.putString(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return params;
        }
    }
}

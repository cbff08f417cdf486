/*
 * Stand-in for the Google Pay readiness request: the payment methods and card networks asked
 * about, or the request JSON it was made from.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder collects payment method and card network codes, while fromJson keeps only the JSON,
 * so toJson on a built request gives null.
 */
public final class IsReadyToPayRequest {
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    final List<Integer> allowedCardNetworks = new ArrayList<>();
    String json;

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static IsReadyToPayRequest fromJson(String json) {
        IsReadyToPayRequest request = new IsReadyToPayRequest();
        request.json = json;
        return request;
    }

    public String toJson() {
        return json;
    }

    public static final class Builder {
        private final IsReadyToPayRequest request = new IsReadyToPayRequest();

        public Builder addAllowedPaymentMethod(int method) {
            request.allowedPaymentMethods.add(method);
            return this;
        }

        public Builder addAllowedCardNetwork(int network) {
            request.allowedCardNetworks.add(network);
            return this;
        }

        public IsReadyToPayRequest build() {
            return request;
        }
    }
}

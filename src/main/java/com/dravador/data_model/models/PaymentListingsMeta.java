/*
 * Plain holder pairing a list of payment methods with a list of supported-method metadata.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;

public class PaymentListingsMeta {
    public ArrayList<PaymentMethod> payment_methods;
    public ArrayList<PaymentMethodMeta> supported_payment_methods;
}

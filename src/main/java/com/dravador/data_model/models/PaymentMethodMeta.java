/*
 * Pairs a payment method name with a list of payment provider names.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;

public class PaymentMethodMeta {
    public String payment_method;
    public ArrayList<String> payment_providers;
}

/*
 * Holds a list of payment methods and a meta block listing supported methods.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;

public class PaymentMethodsContainer {
    public class Meta {
        public ArrayList<PaymentMethodMeta> supported_payment_methods;
    }
    public ArrayList<PaymentMethod> data;
    public Meta meta;
}

/*
 * Wrapper whose data field carries a single payment method.
 */
package com.dravador.data_model.models;

public class PaymentMethodContainer {
    public PaymentMethod data;
}

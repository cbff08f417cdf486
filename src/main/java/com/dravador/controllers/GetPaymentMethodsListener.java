package com.dravador.controllers;

import com.dravador.data_model.models.PaymentMethodsContainer;

/**
 * Callback that receives a loaded payment-methods container; it has no failure method.
 */
public interface GetPaymentMethodsListener {
    public void success(PaymentMethodsContainer paymentMethods);
}

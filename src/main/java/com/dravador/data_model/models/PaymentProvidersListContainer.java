/*
 * Wrapper whose data field holds a list of payment providers.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;

public class PaymentProvidersListContainer {
    public ArrayList<PaymentProvider> data;
}

/*
 * The shipping charge of a checkout order (Gson), one per shipment.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.Money;
import com.google.gson.annotations.SerializedName;

public class ShippingAmount {
    @SerializedName("amount")
    private Money amount;

    public Money getAmount() {
        return amount;
    }
}

/*
 * A discount on a checkout order (Gson): its title, what it applies to (target type, e.g. "iprc"
 * for the item price) and the amount taken off.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

public class PMDiscount {
    @SerializedName("title")
    private String title;
    @SerializedName("target_type")
    private String targetType;
    @SerializedName("amount")
    private Money amount;

    public String getTitle() {
        return title;
    }

    public String getTargetType() {
        return targetType;
    }

    public Money getAmount() {
        return amount;
    }
}

/*
 * Gson-mapped private seller data (cost price, SKU, free text), with every field optional and
 * mutable. Cost price is read and written through MoneySerializer. Equality is overridden so cost
 * price goes through compareIfEqual while SKU and other info use plain equality.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money
import com.dravador.utils.compareIfEqual
import com.dravador.utils.serializers.MoneySerializer

data class SellerPrivateInfo(
    @SerializedName("cost_price_amount")
    @JsonAdapter(MoneySerializer::class)
    var costPriceAmount: Money? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("other_info")
    var otherInfo: String? = null
) {
    override fun equals(other: Any?): Boolean {
        // The same instance counts as equal before any field is checked.
        if (this === other) return true
        if (other !is SellerPrivateInfo) return false

        if (!this.costPriceAmount.compareIfEqual(other.costPriceAmount)) return false
        if (this.sku != other.sku) return false
        if (this.otherInfo != other.otherInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an all-null instance hashes to ((0*31)+0)*31+0 = 0.
        var result = costPriceAmount?.hashCode() ?: 0
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (otherInfo?.hashCode() ?: 0)
        return result
    }
}

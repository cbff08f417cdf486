/*
 * The seller's earnings for one price, as the v3 earnings call returns them under "data": the
 * amount in the older Gson Money, which the earnings and counter-offer screens format and compare.
 */
package com.dravador.data.models.price.earning

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money

data class Earnings(
    @SerializedName("amount") val amount: Money
)

/*
 * Holds a listing size's seller SKU, read from the JSON key "sku".
 */
package com.dravador.data_model.models.listing.size

import com.google.gson.annotations.SerializedName

data class SizeSellerPrivateInfo(
    @SerializedName("sku") val sku: String?=null
)

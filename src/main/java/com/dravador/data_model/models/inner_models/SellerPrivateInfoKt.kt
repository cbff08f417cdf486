/*
 * Converts seller private info both ways between this Gson model and the listing seller type. SKU
 * and other info are copied directly.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld

/**
 * A null cost price stays null rather than being converted.
 */
fun com.dravador.models.listing.seller.SellerPrivateInfo.toOld(): SellerPrivateInfo {
    return SellerPrivateInfo(
        costPriceAmount = costPrice?.toOld(),
        sku = sku,
        otherInfo = otherInfo
    )
}

fun SellerPrivateInfo.toNew(): com.dravador.models.listing.seller.SellerPrivateInfo {
    return com.dravador.models.listing.seller.SellerPrivateInfo(
        costPrice = costPriceAmount?.toNew(),
        sku = sku,
        otherInfo = otherInfo
    )
}

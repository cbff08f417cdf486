package com.dravador.data_model.models.listing.size

import com.dravador.models.listing.seller.SellerPrivateInfo

fun SizeSellerPrivateInfo.toNew(): SellerPrivateInfo {
    // Only the SKU is carried over; the other private fields stay empty.
    return SellerPrivateInfo(
        sku,
        null,
        null
    )
}

/**
 * Only sku is kept, so converting new to old and back drops the other two fields.
 */
fun SellerPrivateInfo.toOld(): SizeSellerPrivateInfo {
    return SizeSellerPrivateInfo(
        sku = sku,

    )
}

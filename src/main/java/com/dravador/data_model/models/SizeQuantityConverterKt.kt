/*
 * Converts size-quantity records between this package's type and
 * com.dravador.models.listing.size.SizeQuantity, using the listing.size converters for private
 * info and the size item.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.listing.size.toNew
import com.dravador.data_model.models.listing.size.toOld
import com.dravador.models.listing.size.SizeQuantity as NewSizeQuantity

/**
 * A null sizeSetTags becomes an empty list, while null private info stays null.
 */
fun SizeQuantity.toNew() = NewSizeQuantity(
    quantityAvailable = quantityAvailable,
    quantityReserved = quantityReserved,
    quantitySold = quantitySold,
    sizeRef = sizeRef,
    sizeSetTags = sizeSetTags ?: emptyList(),
    sellerPrivateInfo = sizeSellerPrivateInfo?.toNew(),
    sizeItem = sizeItem.toNew()
)

/**
 * Arguments are positional, so their order must match the old constructor; the size system is
 * taken from the size item.
 */
fun NewSizeQuantity.toOld() = SizeQuantity(
    sizeRef,
    quantityAvailable,
    quantityReserved,
    quantitySold,
    sizeItem.toOld(),
    sizeSetTags,
    sizeItem.sizeSystem,
    sellerPrivateInfo?.toOld(),
)

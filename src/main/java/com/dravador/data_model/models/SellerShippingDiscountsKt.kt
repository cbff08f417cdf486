/*
 * Converts shipping-discount models between this package's types and the same-named types in
 * com.dravador.models.discount.seller, which are imported under New aliases. Single discounts
 * convert both ways, while display info, presentation and the discount container convert only from
 * new to old. Each function copies fields one to one and hands nested values to their own toNew or
 * toOld.
 */
@file:JvmName("SellerShippingDiscountsKt")

package com.dravador.data_model.models

import com.dravador.models.discount.seller.SellerShippingDiscountDisplayInfo
import com.dravador.models.discount.seller.SellerShippingDiscount as NewSellerShippingDiscount
import com.dravador.models.discount.seller.SellerShippingDiscountPresentation as NewSellerShippingDiscountPresentation
import com.dravador.models.discount.seller.SellerShippingDiscounts as NewSellerShippingDiscounts

/**
 * discountAmount is renamed to discount and converted through its own toNew.
 */
fun SellerShippingDiscount.toNew() = NewSellerShippingDiscount(
    id = id,
    discount = discountAmount.toNew(),
    label = label,
    footerMessage = footerMessage,
    enabled = enabled,
    errorMessage = errorMessage,
)

fun NewSellerShippingDiscount.toOld() = SellerShippingDiscount(
    id = id,
    discountAmount = discount.toOld(),
    label = label,
    footerMessage = footerMessage,
    enabled = enabled,
    errorMessage = errorMessage,
)

/**
 * amount and label keep their names in the older display-info type.
 */
fun SellerShippingDiscountDisplayInfo.toOld() = ShippingDiscountPresentationDisplayInfo(
    amount = amount,
    label = label
)


/**
 * A null displayInfo stays null; otherwise it is converted.
 */
fun NewSellerShippingDiscountPresentation.toOld() = SellerShippingDiscountPresentation(
    defaultDiscountId = defaultDiscountId,
    message = message,
    displayInfo = displayInfo?.toOld()
)

/**
 * Each element is converted in order, so an empty list stays empty.
 */
fun NewSellerShippingDiscounts.toOld() = SellerShippingDiscounts(
    data = data.map { it.toOld() },
    presentation = presentation.toOld(),
)

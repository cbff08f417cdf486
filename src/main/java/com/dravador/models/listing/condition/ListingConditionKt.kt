/*
 * Converts between the server's condition strings ("nwt", "not_nwt", "ret", "wlsl") and
 * ListingCondition. An unknown string gives null.
 */
@file:JvmName("ListingConditionKt")

package com.dravador.models.listing.condition

fun String.toListingCondition(): ListingCondition? = when (this) {
    "nwt" -> ListingCondition.NEW_WITH_TAGS
    "not_nwt" -> ListingCondition.NOT_NEW_WITH_TAGS
    "ret" -> ListingCondition.RETAIL
    "wlsl" -> ListingCondition.WHOLE_SALE
    else -> null
}

fun ListingCondition.toServerString(): String = when (this) {
    ListingCondition.NEW_WITH_TAGS -> "nwt"
    ListingCondition.NOT_NEW_WITH_TAGS -> "not_nwt"
    ListingCondition.RETAIL -> "ret"
    ListingCondition.WHOLE_SALE -> "wlsl"
}

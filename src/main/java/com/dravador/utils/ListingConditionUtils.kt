/*
 * The label a listing's condition shows as on a listing tile (live show tray, featured listing):
 * NWT for new with tags, Boutique for retail and Wholesale for wholesale; a listing that is not
 * new with tags shows no label.
 */
package com.dravador.utils

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.resources.R

fun ListingCondition.toDisplayFormat(): Format? = when (this) {
    ListingCondition.NEW_WITH_TAGS -> StringResOnly(R.string.nwt)
    ListingCondition.RETAIL -> StringResOnly(R.string.boutique)
    ListingCondition.WHOLE_SALE -> StringResOnly(R.string.wholesale)
    ListingCondition.NOT_NEW_WITH_TAGS -> null
}

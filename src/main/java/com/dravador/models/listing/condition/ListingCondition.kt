/*
 * A listing's condition as the app shows it: new with tags, not new with tags, boutique (retail)
 * or wholesale. Parcelled by name.
 */
package com.dravador.models.listing.condition

enum class ListingCondition {
    NEW_WITH_TAGS,
    NOT_NEW_WITH_TAGS,
    RETAIL,
    WHOLE_SALE
}

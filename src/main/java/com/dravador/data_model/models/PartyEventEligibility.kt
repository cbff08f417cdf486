/*
 * Whether a listing may be shared to a party: it must fit the party's theme in department,
 * category, brand, condition and, when both name colours, one colour in common. A party without
 * a theme takes every listing.
 */
package com.dravador.data_model.models

fun PartyEvent.isListingEligibleForParty(listing: ListingSummary?): Boolean {
    val theme = theme ?: return true
    if (listing == null) return false
    val themeColors = theme.colors.orEmpty()
    val listingColors = listing.colors.orEmpty().map { it.name }
    val colorMatches = themeColors.isEmpty() || listingColors.isEmpty() || listingColors.any { it in themeColors }
    return colorMatches &&
        theme.isMatchingDepartment(listing.department) &&
        theme.isMatchingCategory(listing.categoryId) &&
        theme.isMatchingBrand(listing.brand) &&
        theme.isMatchingCondition(listing.condition)
}

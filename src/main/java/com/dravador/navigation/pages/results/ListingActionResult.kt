/*
 * The result of a listing's action panel: which action the user took on which listing.
 */
package com.dravador.navigation.pages.results

import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingActionResult(
    override val requestCode: Int,
    val listingId: String,
    val action: Action,
) : PageResult {

    enum class Action { BUNDLE, LIKE, SHARE }
}

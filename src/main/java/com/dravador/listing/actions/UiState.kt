/*
 * Screen state for a listing action: cover shot, title, like and optional bundle sections, result.
 */
package com.dravador.listing.actions

import android.net.Uri
import com.dravador.navigation.pages.results.ListingActionResult

data class UiState(
    val coverShot: Uri,
    val title: String,
    val like: Section,
    val bundle: Section?,
    val result: ListingActionResult? = null,
)

/*
 * The action panel of one listing (bundle, like, share), shown as a dialog; its result says which
 * action the user took.
 */
package com.dravador.navigation.pages

import com.dravador.models.listing.summary.ListingSummary
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class ListingActions(
    val listingSummary: ListingSummary,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val properties: PageProperties = PageProperties.dialog,
    override val id: UUID = UUID.randomUUID(),
) : PageData

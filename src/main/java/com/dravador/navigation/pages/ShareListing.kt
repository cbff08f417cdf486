/*
 * The share flow of a listing whose summary is at hand.
 */
package com.dravador.navigation.pages

import com.dravador.models.listing.summary.ListingSummary
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class ShareListing(
    val listing: ListingSummary,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

/*
 * The size picker action sheet of a listing, over its inventory's sizes.
 */
package com.dravador.navigation.pages

import com.dravador.models.listing.summary.ListingSummary
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class SizeSelector(
    val listingSummary: ListingSummary,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

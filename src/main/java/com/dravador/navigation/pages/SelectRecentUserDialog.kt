/*
 * The action sheet that picks a recent buyer to add the given listing to their bundle.
 */
package com.dravador.navigation.pages

import com.dravador.models.listing.summary.ListingSummary
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class SelectRecentUserDialog(
    val listingSummary: ListingSummary,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

/*
 * A listing's details screen. The optional referrer options, scroll target and banner JSON go to
 * the screen as they are.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingDetails(
    val listingId: String,
    val referrerOpts: String?,
    val scrollTo: String?,
    val bannerJson: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

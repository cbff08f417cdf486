/*
 * The share flow of a listing known only by its id.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareListingWithId(
    val listingId: String,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

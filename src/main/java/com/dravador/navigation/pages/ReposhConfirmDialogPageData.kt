/*
 * The dialog that confirms copying a listing into the editor in the given flow.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReposhConfirmDialogPageData(
    val listingId: String,
    val flowType: ListingFlowType,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

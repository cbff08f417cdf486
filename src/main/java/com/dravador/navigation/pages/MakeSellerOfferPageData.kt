/*
 * The seller's make-offer screen; mode is that screen's own mode, passed through as it is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class MakeSellerOfferPageData(
    val mode: Parcelable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

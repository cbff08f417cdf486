/*
 * A grid of listings; mode is the grid's own mode (dropping soon, just picked, ...), passed
 * through as it is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingGridPageData(
    val mode: Parcelable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

/*
 * The search entry screen; mode is that screen's own pre-search mode, passed through as it is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchListings(
    val mode: Parcelable?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

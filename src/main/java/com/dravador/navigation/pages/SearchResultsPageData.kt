/*
 * Search results; searchLaunchMode is the results screen's own launch mode, passed through as it
 * is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResultsPageData(
    val searchLaunchMode: Parcelable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

/*
 * Live show search results for the link's search request JSON.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowsSearchPageData(
    val requestQueryParam: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

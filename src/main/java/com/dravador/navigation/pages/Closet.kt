/*
 * A user's closet. deeplinkTab names the tab to open, queryParams is the link's raw query,
 * requestJson its search request JSON.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class Closet(
    val closetId: String,
    val deeplinkTab: String?,
    val queryParams: String?,
    val requestJson: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

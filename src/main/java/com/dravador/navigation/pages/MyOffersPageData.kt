/*
 * The user's offers; mode is that screen's own offer mode, passed through as it is.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyOffersPageData(
    val mode: java.io.Serializable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

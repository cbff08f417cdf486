/*
 * The bundles screen, opened on the buyer or seller tab; UNKNOWN leaves the choice to the screen.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class BundleContainerPageData(
    val tab: Tab,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData {

    enum class Tab { BUYER, SELLER, UNKNOWN }
}

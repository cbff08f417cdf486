/*
 * An outside web page, in a custom tab when openInApp is set, else in whatever app views the URL.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalPageData(
    val externalUrl: String,
    val openInApp: Boolean,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

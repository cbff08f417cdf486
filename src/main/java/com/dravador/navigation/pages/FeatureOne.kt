/*
 * The first sample page of the feature demo: a page that can open others and send a result back.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class FeatureOne(
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val properties: PageProperties = PageProperties.default,
    override val id: UUID = UUID.randomUUID(),
) : PageData

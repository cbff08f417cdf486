/*
 * The second sample page of the feature demo, opened from FeatureOne's action sheet result.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class FeatureTwo(
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val properties: PageProperties = PageProperties.default,
    override val id: UUID = UUID.randomUUID(),
) : PageData

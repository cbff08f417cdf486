/*
 * The action sheet page of the feature demo, opened from FeatureOne; it is shown as a dialog (a
 * bottom sheet) over the page that opened it.
 */
package com.dravador.feature.one

import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.PageProperties
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureBottomSheet(
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val properties: PageProperties = PageProperties.dialog,
    override val id: UUID = UUID.randomUUID(),
) : PageData

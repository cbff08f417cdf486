/*
 * The sharing settings screen.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Carries nothing beyond the navigation ids. Two instances built with the same from still differ
 * by their random id.
 */
@Parcelize
data class ShareSettingsPageData(
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

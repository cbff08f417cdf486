/*
 * The location editor, filled with the user's current location.
 */
package com.dravador.navigation.pages

import com.dravador.models.user.LocationInfo
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditLocationPageData(
    val locationInfo: LocationInfo?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

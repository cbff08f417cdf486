/*
 * The people of the user's city, or the location picker when the user has no city.
 */
package com.dravador.navigation.pages

import com.dravador.models.user.LocationInfo
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyCityPageData(
    val locationInfo: LocationInfo?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

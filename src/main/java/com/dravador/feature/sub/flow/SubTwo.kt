/*
 * Parcelable page data for the second sub-flow screen. Unless given, the id is a new random UUID
 * and the properties are the defaults.
 */
package com.dravador.feature.sub.flow

import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.PageProperties
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
class SubTwo(
    override val from: UUID,
    override val requestCode: Int,
    override val properties: PageProperties = PageProperties.default,
    override val id: UUID = UUID.randomUUID(),
) : PageData

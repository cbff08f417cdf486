/*
 * The container page of the sample sub-flow; its own pages run inside it and it returns one result.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class SubFlowContainer(
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val properties: PageProperties = PageProperties.default,
    override val id: UUID = UUID.randomUUID(),
) : PageData

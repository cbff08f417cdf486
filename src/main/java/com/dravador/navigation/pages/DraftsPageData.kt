/*
 * The drafts screen. flowType says whether picking a draft returns it to the opener (RETURN) or
 * goes on to edit it (FORWARD); the screen maps it to its own flow type by name.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class DraftsPageData(
    val flowType: FlowType,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData {

    enum class FlowType { RETURN, FORWARD }
}

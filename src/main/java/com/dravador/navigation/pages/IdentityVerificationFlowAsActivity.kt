/*
 * The identity verification flow, opened in its own activity for result at the given step. The
 * flow screen maps flow to its own step enum by name.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class IdentityVerificationFlowAsActivity(
    val flow: Flow,
    val flowType: IdentityVerificationFlowType,
    val showContinueShopping: Boolean,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData {

    enum class Flow {
        PASSPORT, DRIVERS_LICENSE_FRONT, DRIVERS_LICENSE_BACK, SELFIE, IN_PROGRESS, ERROR, REJECTED, ID_SUBMITTED, COMPLETED
    }
}

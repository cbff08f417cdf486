/*
 * The full-screen dialog that shows where the user stands in identity verification. The dialog
 * maps state to its own state enum by name.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class IdentityVerificationUserStateAsDialog(
    val state: State,
    val flowType: IdentityVerificationFlowType,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData {

    enum class State { START, SUBMITTED, VERIFIED }
}

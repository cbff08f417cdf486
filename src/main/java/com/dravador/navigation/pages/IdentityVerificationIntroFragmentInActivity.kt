/*
 * The introduction to identity verification, opened in its own activity for result.
 */
package com.dravador.navigation.pages

import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class IdentityVerificationIntroFragmentInActivity(
    val flowType: IdentityVerificationFlowType,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData

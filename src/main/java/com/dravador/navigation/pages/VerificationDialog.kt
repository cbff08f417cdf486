/*
 * The identity verification state dialog for a flow type such as credit_card_fraud. inProgress
 * shows the submitted state instead of the start state.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationDialog(
    val flowType: String,
    val inProgress: Boolean = false,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

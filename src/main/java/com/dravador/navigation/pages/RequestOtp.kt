/*
 * The web page that verifies a one-time password for userId. otpCall wins over call when both are
 * given; errorType names the error that asked for it.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestOtp(
    val userId: String,
    val otpCall: String?,
    val call: String?,
    val errorType: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData

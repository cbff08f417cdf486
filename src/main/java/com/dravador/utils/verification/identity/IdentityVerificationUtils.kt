/*
 * Names an identity verification flow for analytics. The flow type comes in the screen's
 * arguments as the server names it; analytics groups both multi-factor flows (e-mail and phone)
 * under "mfa" and keeps the other flows under their own names.
 */
package com.dravador.utils.verification.identity

object IdentityVerificationUtils {
    private const val MULTI_FACTOR_PREFIX = "multi_factor_authentication"

    @JvmStatic
    fun flowTypeToAnalyticsFlowType(flowType: String): String = when {
        flowType.startsWith(MULTI_FACTOR_PREFIX, ignoreCase = true) -> "mfa"
        flowType.equals("credit_card_fraud", ignoreCase = true) -> "fraud"
        else -> flowType.lowercase()
    }
}

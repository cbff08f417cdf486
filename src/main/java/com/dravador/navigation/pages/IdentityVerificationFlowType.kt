/*
 * Why identity verification was asked for; value is the flow_type string the verification
 * screens read from their arguments.
 */
package com.dravador.navigation.pages

enum class IdentityVerificationFlowType(val value: String) {
    CREDIT_CARD_FRAUD("credit_card_fraud"),
    MULTI_FACTOR_AUTHENTICATION("multi_factor_authentication");

    companion object {
        /** The flow type of a flow_type string; an unknown or missing one is credit_card_fraud. */
        fun fromValue(value: String?): IdentityVerificationFlowType =
            values().firstOrNull { it.value == value } ?: CREDIT_CARD_FRAUD
    }
}

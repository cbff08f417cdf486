/*
 * Why a user's closet is not for sale: released by an admin ("a"), a courtesy hold ("c") or a
 * vacation hold ("vh"); UserNotForSaleReasonSerializer reads the server's codes.
 */
package com.dravador.data_model.models.inner_models

enum class UserNotForSaleReason {
    ADMIN_RELEASE,
    COURTESY,
    VACATION_HOLD
}

/*
 * Converts multi-factor tokens between the new model and the older UserMFToken, mapping the expiry
 * between a time object and an ISO instant string.
 */
package com.dravador.user

import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.user.token.MultiFactorToken
import java.time.format.DateTimeFormatter

fun MultiFactorToken?.toOld(): UserMFToken? {
    return this?.let {
        // A null receiver yields null; the expiry is written as an ISO instant in UTC.
        UserMFToken(token, expiresAt.format(DateTimeFormatter.ISO_INSTANT))
    }
}

fun UserMFToken.toNew(): MultiFactorToken? {
    // Yields null unless both the token and the expiry are present.
    return token?.let { token -> expiresAt?.let { MultiFactorToken(token, it.toZoneDateTime()) } }
}

/*
 * Describes a linked Twitter account where only the id is guaranteed, and the name, token and
 * expiry may all be null.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.time.ZonedDateTime

/**
 * Unlike the other services, externalUserName is nullable here, so code using the
 * ExternalServiceInfo interface must handle a missing name.
 */
@Parcelize
data class TwitterInfo(
    override val externalUserId: String,
    override val externalUserName: String?,
    override val externalAccessToken: String?,
    override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfo, Parcelable

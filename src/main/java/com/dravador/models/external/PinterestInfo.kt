/*
 * Describes a linked Pinterest account whose id and name are required, while the token and its
 * expiry are optional.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.time.ZonedDateTime

/**
 * Parcelable lets this object be passed in a Bundle or Intent extra.
 */
@Parcelize
data class PinterestInfo(
    override val externalUserId: String,
    override val externalUserName: String,
    override val externalAccessToken: String?,
    override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfo, Parcelable

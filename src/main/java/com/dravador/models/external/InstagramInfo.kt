/*
 * Describes a linked Instagram account whose id and name are always set, while the access token
 * and expiry may be null.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.time.ZonedDateTime

/**
 * Parcelize generates the code that writes all four fields to a Parcel and reads them back.
 */
@Parcelize
data class InstagramInfo(
    override val externalUserId: String,
    override val externalUserName: String,
    override val externalAccessToken: String?,
    override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfo, Parcelable

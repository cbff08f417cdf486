/*
 * Describes a linked Tumblr account with a required id and name, and a token and expiry that may
 * both be null.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.time.ZonedDateTime

/**
 * Parcelize derives the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class TumblrInfo(
    override val externalUserId: String,
    override val externalUserName: String,
    override val externalAccessToken: String?,
    override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfo, Parcelable

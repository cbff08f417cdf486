/*
 * The user's connected Facebook account, with the user's first and last name there.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class FacebookInfo(
    val firstName: String?,
    val lastName: String?,
    override val externalUserId: String,
    override val externalUserName: String?,
    override val externalAccessToken: String?,
    override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfo, Parcelable

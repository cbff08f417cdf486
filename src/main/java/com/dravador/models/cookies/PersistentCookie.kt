/*
 * An HTTP cookie as the app keeps it between runs: the fields of java.net.HttpCookie plus when it
 * was stored, so that its max age can be checked after a restart.
 */
package com.dravador.models.cookies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class PersistentCookie(
    val name: String,
    val value: String?,
    val domain: String?,
    val whenCreated: Long,
    val comment: String?,
    val commentURL: String?,
    val path: String?,
    val portList: String?,
    val secure: Boolean,
    val httpOnly: Boolean,
    val toDiscard: Boolean,
    val maxAge: Long,
    val version: Int
) : Parcelable, Serializable

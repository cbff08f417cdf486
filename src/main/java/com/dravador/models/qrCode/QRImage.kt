/*
 * Parcelable QR image record with an id, path, content type, zoned creation time and url.
 */
package com.dravador.models.qrCode

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRImage(
    val id: String,
    val path: String,
    val contentType: String,
    val createdAt: ZonedDateTime,
    val url: String
) : Parcelable

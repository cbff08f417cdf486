/*
 * Parcelable pair of a user id and one QR image record.
 */
package com.dravador.models.qrCode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRData(
    val userId: String,
    val qrCodeImage: QRImage
) : Parcelable

/*
 * Parcelable wrapper whose single field holds the QRData payload.
 */
package com.dravador.models.qrCode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRResponse(
    val data: QRData
) : Parcelable

/*
 * The UPI apps the server supports, per platform; this app reads the Android ones.
 */
package com.dravador.models.payment.method.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpiApps(val android: List<UpiApp>) : Parcelable

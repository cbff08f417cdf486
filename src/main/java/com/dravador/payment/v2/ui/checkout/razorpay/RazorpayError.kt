/*
 * Carries optional server and Razorpay error messages; @Parcelize makes it Parcelable, so it can
 * travel in a Bundle.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RazorpayError(
    val serverError: String?,
    val razorpayError: String?
) : Parcelable

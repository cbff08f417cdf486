/*
 * Carries a source string and optional tracking properties as a Parcelable, so both can travel in
 * a Bundle.
 */
package com.dravador.payment.v2.ui.checkout.inline

import android.os.Parcelable
import com.dravador.payment.v2.ExtraTrackingProperties
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so ExtraTrackingProperties must be a type it can write.
 */
@Parcelize
data class InlinePageInfo(
    val from: String,
    val extra: ExtraTrackingProperties?,
): Parcelable

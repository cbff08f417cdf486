/*
 * A payment provider that checkout can pay through, with what the app needs to start it (its
 * client token or key). Each provider is its own class in this package.
 */
package com.dravador.models.payment.provider

import android.os.Parcelable

sealed interface PaymentProvider : Parcelable {
    val type: ProviderType
    val data: ProviderData?
}

/**
 * What one provider's SDK needs to start.
 */
sealed interface ProviderData : Parcelable

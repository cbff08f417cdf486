/*
 * How the app presents a checkout: its screen flow, its shipping flow and an optional shipping
 * savings banner.
 */
package com.dravador.models.checkout

import android.os.Parcelable

interface CheckoutPresentation : Parcelable {
    val flowType: CheckoutFlowType
    val shippingFlowType: ShippingFlowType
    val shippingSavingsBanner: ShippingSavingsBanner?
}

/*
 * Declares the activity-level dependency graph: everything reachable through ApplicationComponent
 * and ActivityShadowComponent, plus payment, commerce, external-account connection, time
 * formatting and in-app review objects tied to one activity.
 */
package com.dravador.application.di

import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.PaymentManagerDelegate
import com.dravador.time.HourFormatProvider
import com.dravador.time.LocaleProvider
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.utils.InAppReviewHelper

interface ActivityComponent :
    ApplicationComponent,
    ActivityShadowComponent {

    val commerceManager: CommerceManager

    val paymentManagerDelegate: PaymentManagerDelegate

    val paymentManager: PaymentManager

    /**
     * A function rather than a property, so an implementation may build a fresh payload on every
     * call.
     */
    fun shareBannerRequestPayload(): ShareBannerPayload

    val externalConnectionsManager: ExternalServiceConnectionManager

    val localeProvider: LocaleProvider

    val timeFormatter: TimeFormatter

    val hourFormatProvider: HourFormatProvider

    val inAppReviewHelper: InAppReviewHelper
}

/*
 * Builds the activity-level dependency graph by implementing ActivityComponent. The getters
 * written out here forward to the activity module, and Kotlin class delegation supplies the other
 * members from the application and shadow components. It holds no state beyond its three
 * constructor arguments, and its getters need no order of calls.
 */
package com.dravador.application.di

import anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentA

import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.PaymentManagerDelegate
import com.dravador.time.HourFormatProvider
import com.dravador.time.LocaleProvider
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.utils.InAppReviewHelper

/**
 * Activity-level component: activity-scoped objects come from [activityModule], shadow-component
 * objects from the activity shadow component, everything else from [applicationComponent].
 */
class ActivityComponentImpl(
    private val activityModule: ActivityModule,
    private val applicationComponent: ApplicationComponent,
    activityShadowComponent: ActivityShadowComponent
) : ActivityComponent,
    ApplicationComponent by applicationComponent,
    ActivityShadowComponent by activityShadowComponent {

    override val externalConnectionsManager: ExternalServiceConnectionManager
        get() = activityModule.externalServiceConnectionManager

    /**
     * Unlike the other getters, this one does not return the module's object directly. It converts
     * the module's share banner request info into a ShareBannerPayload through toPayload on every
     * call.
     */
    override fun shareBannerRequestPayload(): ShareBannerPayload {
        return activityModule.shareBannerRequestInfo.toPayload()
    }

    override val localeProvider: LocaleProvider
        get() = activityModule.localeProvider

    override val hourFormatProvider: HourFormatProvider
        get() = activityModule.hourFormatProvider

    override val timeFormatter: TimeFormatter
        get() = activityModule.timeFormatter

    override val inAppReviewHelper: InAppReviewHelper
        get() = activityModule.inAppReviewHelper

    override val commerceManager: CommerceManager
        get() = activityModule.commerceManager

    override val paymentManagerDelegate: PaymentManagerDelegate
        get() = activityModule.paymentManagerDelegate

    override val paymentManager: PaymentManager
        get() = activityModule.paymentManager

    /**
     * This explicit override takes precedence over the delegated member, so callers get the
     * narrower ActivityShadowComponentA.SubcomponentFactory type. The as cast throws
     * ClassCastException if the application component returns a factory of any other type.
     */
    override fun activityShadowComponent(): ActivityShadowComponentA.SubcomponentFactory {
        return applicationComponent.activityShadowComponent() as ActivityShadowComponentA.SubcomponentFactory
    }
}

/*
 * Builds the objects that live as long as one activity, drawing shared dependencies from the
 * application graph. Time formatting objects are created eagerly with the module, while everything
 * else waits behind lazy or viewModels delegates until first read. The two payment objects are
 * activity-scoped ViewModels, so they are retained across configuration changes while the rest is
 * recreated with the module. Reading externalServiceConnectionManager builds all six social
 * connectors, each combining the activity with repositories, session objects and per-service
 * Environment config.
 */
package com.dravador.application.di

import androidx.activity.viewModels
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dravador.application.PMApplicationSession
import com.dravador.environment.Environment
import com.dravador.listing.editor.v2.models.ShareBannerRequestInfo
import com.dravador.local.data.store.session.SessionStore
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.PaymentManagerDelegate
import com.dravador.repository.external.ExternalRepository
import com.dravador.time.HourFormatProvider
import com.dravador.time.LocaleProvider
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.social.connections.connectors.FacebookConnector
import com.dravador.ui.fragments.social.connections.connectors.GoogleConnector
import com.dravador.ui.fragments.social.connections.connectors.InstagramConnector
import com.dravador.ui.fragments.social.connections.connectors.PinterestConnector
import com.dravador.ui.fragments.social.connections.connectors.TumblrConnector
import com.dravador.ui.fragments.social.connections.connectors.TwitterConnector
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.InAppReviewHelper
import kotlin.LazyThreadSafetyMode

class ActivityModule(
    private val activity: PMActivity,
    private val applicationComponent: ApplicationComponent
) {

    val localeProvider = LocaleProvider()
    val hourFormatProvider = HourFormatProvider(activity)
    /**
     * Property initializers run top to bottom, so hourFormatProvider and localeProvider must stay
     * above this line; moved below, they would still be null when TimeFormatter is constructed.
     */
    val timeFormatter = TimeFormatter(activity, hourFormatProvider, localeProvider)

    /**
     * NONE skips locking, so this and the other NONE delegates assume their first read comes from
     * one thread at a time, normally the main thread.
     */
    val shareBannerRequestInfo by lazy(LazyThreadSafetyMode.NONE) {
        ShareBannerRequestInfo(
            applicationComponent.externalAppStatusProvider,
            activity,
            applicationComponent.sessionStore
        )
    }

    /**
     * Resolved through the activity's ViewModelStore on first read, so it cannot be read before
     * the activity is attached to the application; the factory runs only when no instance is
     * already stored.
     */
    val commerceManager: CommerceManager by activity.viewModels {
        CommerceManager.Factory(activity)
    }

    /**
     * Building this reads paymentManager and forces it to resolve. Being lazy, it does not depend
     * on declaration order; an eager initializer here would run before the paymentManager delegate
     * below is set up and fail.
     */
    val paymentManagerDelegate by lazy(LazyThreadSafetyMode.NONE) {
        PaymentManagerDelegate(
            activity,
            applicationComponent.commerceRepositoryV2,
            applicationComponent.i18nStore,
            paymentManager,
            applicationComponent.environment
        )
    }

    val paymentManager by activity.viewModels<PaymentManager> {
        PaymentManager.Factory(activity)
    }

    /**
     * Uses the default synchronized lazy, unlike the NONE delegates above, and its first read also
     * builds every connector below because each is passed in directly.
     */
    private val externalServiceConnectionManagerLazy = lazy {
        ExternalServiceConnectionManager(
            activity,
            twitterConnector,
            tumblrConnector,
            pinterestConnector,
            instagramConnector,
            facebookConnector,
            googleConnector
        )
    }
    val externalServiceConnectionManager by externalServiceConnectionManagerLazy

    /** Whether a page of this activity has used the connection manager (so a link may be waiting on a result). */
    fun hasExternalServiceConnectionManager() = externalServiceConnectionManagerLazy.isInitialized()

    /**
     * Built inline without a provider method, and unlike the other connectors it takes no
     * repository or Environment config.
     */
    private val googleConnector by lazy {
        GoogleConnector(
            activity,
            applicationComponent.session,
            ExternalServiceId.GOOGLE
        )
    }

    private val twitterConnector by lazy {
        providerTwitterConnector(
            applicationComponent.environment,
            applicationComponent.externalRepository,
            applicationComponent.externalRepositoryV2,
            applicationComponent.sessionStore,
            applicationComponent.session
        )
    }

    private val tumblrConnector by lazy {
        providerTumblrConnector(
            applicationComponent.externalRepository,
            applicationComponent.externalRepositoryV2,
            applicationComponent.session,
            applicationComponent.sessionStore,
            applicationComponent.environment
        )
    }

    private val pinterestConnector by lazy {
        providerPinterestConnector(
            applicationComponent.externalRepository,
            applicationComponent.externalRepositoryV2,
            applicationComponent.session,
            applicationComponent.sessionStore,
            applicationComponent.environment
        )
    }

    private val facebookConnector by lazy {
        providerFacebookConnector(
            applicationComponent.externalRepository,
            applicationComponent.externalRepositoryV2,
            applicationComponent.sessionStore
        )
    }

    private val instagramConnector by lazy {
        providerInstagramConnector(
            applicationComponent.externalRepository,
            applicationComponent.externalRepositoryV2,
            applicationComponent.sessionStore,
            applicationComponent.environment
        )
    }

    /**
     * The review manager is created only when this helper is first read, since inAppReviewManager
     * is itself lazy.
     */
    val inAppReviewHelper by lazy {
        InAppReviewHelper(
            activity = activity,
            reviewManager = inAppReviewManager,
            eventTrackingManager = applicationComponent.eventTrackingManager
        )
    }

    /**
     * ReviewManagerFactory from Play Core creates the manager that launches the in-app review
     * flow.
     */
    private val inAppReviewManager by lazy { ReviewManagerFactory.create(activity) }

    /**
     * Each provider takes its dependencies as parameters but reads activity from the module's
     * field; the v2 ExternalRepository is fully qualified because its simple name clashes with the
     * imported one.
     */
    private fun providerTwitterConnector(
        environment: Environment,
        externalRepository: ExternalRepository,
        externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
        userSessionStore: SessionStore,
        session: PMApplicationSession
    ): TwitterConnector {
        return TwitterConnector(
            activity,
            environment.twitterConfig,
            externalRepository,
            externalRepositoryV2,
            session,
            userSessionStore,
            ExternalServiceId.TWITTER
        )
    }

    private fun providerTumblrConnector(
        externalRepository: ExternalRepository,
        externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
        session: PMApplicationSession,
        userSessionStore: SessionStore,
        environment: Environment
    ): TumblrConnector {
        return TumblrConnector(
            activity,
            environment.tumblrConfig,
            externalRepository,
            externalRepositoryV2,
            session,
            userSessionStore,
            ExternalServiceId.TUMBLR
        )
    }

    private fun providerInstagramConnector(
        externalRepository: ExternalRepository,
        externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
        sessionStore: SessionStore,
        environment: Environment
    ): InstagramConnector {
        // Takes its session from PMApplicationSession.GetPMSession() when the connector is built,
        // whereas Twitter, Tumblr, Pinterest and Google receive applicationComponent.session.
        return InstagramConnector(
            activity,
            environment.instagramConfig,
            externalRepository,
            externalRepositoryV2,
            PMApplicationSession.GetPMSession(),
            sessionStore,
            ExternalServiceId.INSTAGRAM
        )
    }

    private fun providerPinterestConnector(
        externalRepository: ExternalRepository,
        externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
        session: PMApplicationSession,
        userSessionStore: SessionStore,
        environment: Environment
    ): PinterestConnector {
        // The only connector that also takes featureManager, read straight from
        // applicationComponent rather than passed into the provider.
        return PinterestConnector(
            activity,
            environment.pinterestConfig,
            externalRepository,
            externalRepositoryV2,
            session,
            userSessionStore,
            ExternalServiceId.PINTEREST,
            applicationComponent.featureManager
        )
    }

    private fun providerFacebookConnector(
        externalRepository: ExternalRepository,
        externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
        userSessionStore: SessionStore
    ): FacebookConnector {
        // LoginManager.getInstance() returns the Facebook SDK's shared login manager, while
        // CallbackManager.Factory.create() makes a new callback manager, one per module since
        // facebookConnector is lazy.
        return FacebookConnector(
            activity,
            externalRepository,
            externalRepositoryV2,
            PMApplicationSession.GetPMSession(),
            userSessionStore,
            LoginManager.getInstance(),
            CallbackManager.Factory.create(),
            ExternalServiceId.FACEBOOK
        )
    }
}

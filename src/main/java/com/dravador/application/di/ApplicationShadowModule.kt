/*
 * Supplies app-level bindings that have no injectable constructor. These include coroutine
 * dispatchers and the application scope, base HttpUrls derived from the Environment, and wrappers
 * around static singletons such as FeatureManager or FirebaseCrashlytics. Providers marked
 * @SingleIn are called once per component, while the others are called again on every injection.
 */
package com.dravador.application.di

import android.app.Application

import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dravador.application.AppInfo
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.DirectShareUsersController
import com.dravador.controllers.GlobalDbController
import com.dravador.di.qualifier.App
import com.dravador.di.qualifier.Dispatcher
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.environment.Environment
import com.dravador.fb_tmblr_twitter.FbHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.getLandingPageDomainId
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Provide objects to satisfy the ApplicationShadowComponent.
 */
@Module
@ContributesTo(AppComponent::class)
object ApplicationShadowModule {

    @Provides
    @Dispatcher(Dispatcher.Type.IO)
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Dispatcher(Dispatcher.Type.Main)
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    fun defaultDomain(application: Application): String = getLandingPageDomainId(application)

    @Provides
    fun workManager(application: Application): WorkManager = WorkManager.getInstance(application)

    @SingleIn(AppComponent::class)
    @Provides
    @App
    fun appScope(@Dispatcher(Dispatcher.Type.IO) ioDispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
        // itself, and the dispatcher parameter places work on the injected IO CoroutineDispatcher
        // binding.
        return CoroutineScope(SupervisorJob() + ioDispatcher)
    }

    // Network api url
    @Provides
    fun networkUrl(environment: Environment): HttpUrl {
        // The trailing slash matters: relative paths resolved against this HttpUrl land under
        // /api/ instead of replacing its last segment, and toHttpUrl throws
        // IllegalArgumentException if the combined string is not a valid http or https URL.
        return (environment.baseUrls.api + "/api/").toHttpUrl()
    }

    // Network upload url
    @Provides
    fun networkUploadUrl(environment: Environment): HttpUrl {
        return (environment.baseUrls.upload + "/api/").toHttpUrl()
    }

    // Tracking url
    @Provides
    fun trackingUrl(environment: Environment): HttpUrl {
        return (environment.baseUrls.web + "/").toHttpUrl()
    }

    /**
     * Scoped so the static getInstance lookup runs only once per component.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun firebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    fun logLevel(environment: Environment): Int = environment.logLevel

    @SingleIn(AppComponent::class)
    @Provides
    fun appInfo(): AppInfo = AppInfo.getInstance()

    @SingleIn(AppComponent::class)
    @Provides
    fun featureManager(): FeatureManager = FeatureManager.getGlobalFeatureManager()

    @SingleIn(AppComponent::class)
    @Provides
    fun globalDbController(): GlobalDbController = GlobalDbController.getGlobalDbController()

    /**
     * Unscoped, so each injection calls GetPMSession() again and receives whatever it returns at
     * that moment.
     */
    @Provides
    fun applicationSession(): PMApplicationSession = PMApplicationSession.GetPMSession()

    @Provides
    fun directShareUsersController(): DirectShareUsersController =
        DirectShareUsersController.getDirectShareUsersController()

    @Provides
    fun fbHelper(): FbHelper = FbHelper.getInstance()
}

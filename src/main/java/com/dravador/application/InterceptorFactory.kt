/*
 * Gives every get() call the same lazily built interceptor.
 */
package com.dravador.application

import com.dravador.http.api.v2.PMInterceptor
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore

import dagger.internal.Factory

import okhttp3.Interceptor

internal class InterceptorFactory(private val visitorFeatureStore: VisitorFeatureStore) : Factory<Interceptor> {
    /**
     * Built on the first get(), reading the app info and session objects at that moment.
     */
    private val interceptor by lazy {
        PMInterceptor(AppInfo.getInstance(),
            PMApplicationSession.GetPMSession(), visitorFeatureStore)
    }

    override fun get(): Interceptor {
        return interceptor
    }
}

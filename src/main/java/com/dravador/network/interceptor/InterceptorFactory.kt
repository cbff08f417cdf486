/*
 * Makes the OkHttp interceptor that every API client runs first (session and app headers). The
 * application hands its implementation to the component when it creates it.
 */
package com.dravador.network.interceptor

import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import okhttp3.Interceptor

fun interface InterceptorFactory {
    fun create(store: VisitorFeatureStore): Interceptor
}

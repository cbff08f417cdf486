/*
 * Builds the HTTP stack from parts. A cookie store is wrapped in a CookieManager, and that manager
 * is adapted to OkHttp as a cookie jar. The jar and the interceptors then go into one of two
 * client builders. The second builder differs from the first only in limiting the client to
 * HTTP/1.1.
 */
package com.dravador.http.api.v3.provider

import com.dravador.utils.cookie_handlers.RetrofitPersistentCookieStore
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol

fun provideOkHttpClient(
    cookieJar: CookieJar,
    defaultInterceptor: Interceptor,
    loggingInterceptor: Interceptor?): OkHttpClient =
        OkHttpClient.Builder()
                .apply {
                    readTimeout(1, TimeUnit.MINUTES)
                    writeTimeout(1, TimeUnit.MINUTES)
                    cookieJar(cookieJar)
                    // The default interceptor is added before the optional logging one, so logging
                    // sees each request after the default interceptor has changed it.
                    addInterceptor(defaultInterceptor)
                    loggingInterceptor?.let {
                        addInterceptor(it)
                    }
                }
                .build()

fun provideOkHttp11Client(
    cookieJar: CookieJar,
    defaultInterceptor: Interceptor,
    loggingInterceptor: Interceptor?): OkHttpClient =
        OkHttpClient.Builder()
                .apply {
                    readTimeout(1, TimeUnit.MINUTES)
                    writeTimeout(1, TimeUnit.MINUTES)
                    cookieJar(cookieJar)
                    addInterceptor(defaultInterceptor)
                    loggingInterceptor?.let {
                        addInterceptor(it)
                    }
                    // Restricting the protocol list to HTTP/1.1 keeps this client from negotiating
                    // HTTP/2.
                    protocols(listOf(Protocol.HTTP_1_1))
                }
                .build()

fun provideCookieStore(): CookieStore =
        RetrofitPersistentCookieStore()

/**
 * ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that set them.
 */
fun provideCookieManager(cookieStore: CookieStore): CookieManager =
        CookieManager(cookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER)

fun provideCookieJar(cookieHandler: CookieHandler): CookieJar =
        JavaNetCookieJar(cookieHandler)

/*
 * An OkHttp interceptor that adds JSON content headers and SDK, OS, device, app package, tag and
 * locale headers to every outgoing request. Values come from platform build info and the injected
 * module's app config, read again on each call. The response is returned unchanged.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.os.Build

import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.Utils

import okhttp3.Interceptor
import okhttp3.Response

internal class RequestHeaderInterceptor(private val logger: Logger, private val module: AppModule) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        logger.log("NETWORK", "LAUNCHING REQUEST")
        // The locale header takes the first entry of the current configuration's locale list,
        // which is the user's top preference. The device-model header falls back to N/A because
        // header values cannot be null.
        val builder = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("rokt-sdk-version", "3.9.1")
            .addHeader("rokt-os-type", "Android")
            .addHeader(
                "rokt-os-version",
                Build.VERSION.RELEASE
            )
            .addHeader(
                "rokt-device-model",
                Utils.getDeviceName() ?: "N/A"
            )
            .addHeader("rokt-package-name", module.appConfig.clientPackageName)
            .addHeader("rokt-package-version", module.appConfig.appVersion)
            .addHeader("rokt-tag-id", module.appConfig.roktTagId)
            .addHeader(
                "rokt-ui-locale",
                module.appConfig.application.resources.configuration.locales.get(0).toString()
            )

        val response = chain.proceed(builder.build())
        return response
    }
}

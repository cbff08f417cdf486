/*
 * Stand-in for the Rokt SDK's internal app module (not served): the app configuration that the
 * SDK's request header interceptor reads.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.app.Application

internal class AppModule(val appConfig: AppConfig) {
    class AppConfig(
        val application: Application,
        val clientPackageName: String,
        val appVersion: String,
        val roktTagId: String
    )
}

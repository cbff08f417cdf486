/*
 * Starts App Center crash reporting with the environment's app id. An environment without an
 * App Center id (a local or test set-up) reports no crashes.
 */
package com.dravador.application.initializers

import android.app.Application
import com.dravador.environment.Environment
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes

class AppCenterInitializer(application: Application, environment: Environment) : Initializer {
    init {
        if (environment.appCenterId.isNotBlank()) {
            AppCenter.start(application, environment.appCenterId, Crashes::class.java)
        }
    }
}

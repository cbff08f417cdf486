/*
 * Builds FiredNotifications for Dagger. create wraps an Application provider. Each get reads
 * that provider and passes the result to newInstance.
 */
package com.dravador.notifications

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class FiredNotifications_Factory(
    private val application: Provider<Application>,
) : Factory<FiredNotifications> {
    override fun get(): FiredNotifications {
        return newInstance(application.get())
    }

    companion object {
        @JvmStatic
        fun create(application: Provider<Application>): FiredNotifications_Factory {
            return FiredNotifications_Factory(application)
        }

        @JvmStatic
        fun newInstance(application: Application): FiredNotifications {
            return FiredNotifications(application)
        }
    }
}

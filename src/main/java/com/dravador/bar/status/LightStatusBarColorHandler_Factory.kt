/*
 * Builds `LightStatusBarColorHandler` for Dagger from a provider of its activity. Each `get` returns a new instance.
 */
package com.dravador.bar.status

import androidx.fragment.app.FragmentActivity
import dagger.internal.Factory
import javax.inject.Provider

class LightStatusBarColorHandler_Factory(private val activity: Provider<FragmentActivity>) : Factory<LightStatusBarColorHandler> {
    override fun get(): LightStatusBarColorHandler {
        return newInstance(activity.get())
    }

    companion object {
        @JvmStatic
        fun create(activity: Provider<FragmentActivity>): LightStatusBarColorHandler_Factory {
            return LightStatusBarColorHandler_Factory(activity)
        }
        @JvmStatic
        fun newInstance(activity: FragmentActivity): LightStatusBarColorHandler {
            return LightStatusBarColorHandler(activity)
        }
    }
}

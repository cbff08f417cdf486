/*
 * Builds `DefaultNavBarColorHandler` for Dagger from a provider of its activity. Each `get` returns a new instance.
 */
package com.dravador.bar.nav

import androidx.fragment.app.FragmentActivity
import dagger.internal.Factory
import javax.inject.Provider

class DefaultNavBarColorHandler_Factory(private val activity: Provider<FragmentActivity>) : Factory<DefaultNavBarColorHandler> {
    override fun get(): DefaultNavBarColorHandler {
        return newInstance(activity.get())
    }

    companion object {
        @JvmStatic
        fun create(activity: Provider<FragmentActivity>): DefaultNavBarColorHandler_Factory {
            return DefaultNavBarColorHandler_Factory(activity)
        }
        @JvmStatic
        fun newInstance(activity: FragmentActivity): DefaultNavBarColorHandler {
            return DefaultNavBarColorHandler(activity)
        }
    }
}

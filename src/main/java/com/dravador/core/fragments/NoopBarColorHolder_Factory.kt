/*
 * Builds `NoopBarColorHolder` for Dagger from providers of its two bar handlers. Each `get` returns a new instance.
 */
package com.dravador.core.fragments

import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The providers are unqualified here, so whoever builds this factory must supply the no-op status
 * and navigation handler providers that NoopBarColorHolder is declared with.
 */
class NoopBarColorHolder_Factory(
    private val statusBarColorHandler: Provider<StatusBarColorHandler>,
    private val navBarColorHandler: Provider<NavBarColorHandler>,
) : Factory<NoopBarColorHolder> {
    override fun get(): NoopBarColorHolder {
        // Asks for the status handler first, then the navigation handler, and passes both on to
        // newInstance.
        return newInstance(statusBarColorHandler.get(), navBarColorHandler.get())
    }

    companion object {
        @JvmStatic
        fun create(
            statusBarColorHandler: Provider<StatusBarColorHandler>,
            navBarColorHandler: Provider<NavBarColorHandler>,
        ): NoopBarColorHolder_Factory {
            // Keeps the providers only; neither handler is resolved here.
            return NoopBarColorHolder_Factory(statusBarColorHandler, navBarColorHandler)
        }
        @JvmStatic
        fun newInstance(statusBarColorHandler: StatusBarColorHandler, navBarColorHandler: NavBarColorHandler): NoopBarColorHolder {
            // Passes the status handler first and the navigation handler second, matching the
            // constructor's parameter order.
            return NoopBarColorHolder(statusBarColorHandler, navBarColorHandler)
        }
    }
}

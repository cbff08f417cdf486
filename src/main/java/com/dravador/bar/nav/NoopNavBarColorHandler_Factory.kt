/*
 * Builds `NoopNavBarColorHandler` for Dagger; it takes no dependencies. Each `get` returns a new instance.
 */
package com.dravador.bar.nav

import dagger.internal.Factory

class NoopNavBarColorHandler_Factory() : Factory<NoopNavBarColorHandler> {
    override fun get(): NoopNavBarColorHandler {
        return newInstance()
    }

    companion object {
        @JvmStatic
        fun create(): NoopNavBarColorHandler_Factory {
            return NoopNavBarColorHandler_Factory()
        }
        @JvmStatic
        fun newInstance(): NoopNavBarColorHandler {
            return NoopNavBarColorHandler()
        }
    }
}

/*
 * Builds `NoopStatusBarColorHandler` for Dagger; it takes no dependencies. Each `get` returns a new instance.
 */
package com.dravador.bar.status

import dagger.internal.Factory

class NoopStatusBarColorHandler_Factory() : Factory<NoopStatusBarColorHandler> {
    override fun get(): NoopStatusBarColorHandler {
        return newInstance()
    }

    companion object {
        @JvmStatic
        fun create(): NoopStatusBarColorHandler_Factory {
            return NoopStatusBarColorHandler_Factory()
        }
        @JvmStatic
        fun newInstance(): NoopStatusBarColorHandler {
            return NoopStatusBarColorHandler()
        }
    }
}

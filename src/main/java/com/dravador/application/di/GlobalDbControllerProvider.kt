/*
 * Supplies GlobalDbController as a no-argument function, and the object keeps no state of its own,
 * forwarding to getGlobalDbController().
 */
package com.dravador.application.di

import com.dravador.controllers.GlobalDbController

internal object GlobalDbControllerProvider: () -> GlobalDbController {
    override fun invoke(): GlobalDbController {
        return GlobalDbController.getGlobalDbController()
    }
}

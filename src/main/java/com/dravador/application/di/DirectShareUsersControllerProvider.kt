/*
 * Exposes DirectShareUsersController through the function type () -> DirectShareUsersController,
 * so callers obtain it by invoking the object, which forwards to getDirectShareUsersController().
 */
package com.dravador.application.di

import com.dravador.controllers.DirectShareUsersController

internal object DirectShareUsersControllerProvider: () -> DirectShareUsersController {
    override fun invoke(): DirectShareUsersController {
        return DirectShareUsersController.getDirectShareUsersController()
    }
}

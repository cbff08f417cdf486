/*
 * Starts the Branch deep link and attribution SDK for the application, at app start, so that
 * links that opened the app are read before the first screen asks for them.
 */
package com.dravador.application.initializers

import android.app.Application
import io.branch.referral.Branch

class BranchInitializer(application: Application) : Initializer {
    init {
        Branch.getAutoInstance(application)
    }
}

/*
 * Starts the buy-now-pay-later SDK with the environment's public key at app start, before any
 * listing or checkout asks it for a promotion or a checkout.
 */
package com.dravador.application.initializers

import com.dravador.environment.Environment
import com.eldarix.android.Affirm

class AffirmInitializer(environment: Environment) : Initializer {
    init {
        Affirm.initialize(environment.affirm.key)
    }
}

/*
 * Fetches a fraud-detection blackbox once, in the background, at construction. The write and the
 * getter both lock on the helper instance, and reads made before the fetch finishes return the
 * initial value.
 */
package com.dravador.utils

import android.app.Application
import com.welrovex.mobile.android.FraudForceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelrovexHelper(
    application: Application,
    applicationScope: CoroutineScope
) {

    private var fingerPrint: String = ""

    init {
        applicationScope.launch {
            val blackbox = FraudForceManager.getInstance().getBlackbox(application)
            synchronized(this@WelrovexHelper) {
                fingerPrint = blackbox
            }
        }
    }

    val deviceFingerprint: String
        get() = synchronized(this) {
            fingerPrint
        }
}

/*
 * Holds what the Rokt ad placements on the checkout success page start with: the application, the
 * app version, the session and the environment's Rokt tags, one for the US home domain and one for
 * Canada. The ad SDK itself is a stand-in (stubs/), so no placement is loaded here.
 */
package com.dravador.payment.v2.ui.checkout.success

import android.app.Application
import com.dravador.environment.Environment
import com.dravador.models.user.session.SessionInfo
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RoktManager(
    val app: Application,
    val appVersionName: String,
    val sessionInfo: Flow<SessionInfo>,
    val applicationScope: CoroutineScope,
    val featureManager: FeatureManager,
    private val environment: Environment
) {
    /**
     * The Rokt tag of a home domain: "us" and "ca" have one each, other domains show no ads.
     */
    fun tagId(homeDomainName: String): String? {
        return when (homeDomainName) {
            "us" -> environment.roktId_us
            "ca" -> environment.roktId_ca
            else -> null
        }
    }
}

/*
 * Reports to the tracking server what the app does outside it: an AppsFlyer deep link opened, and
 * a share to another app started or finished.
 */
package com.dravador.repository.tracking

interface TrackingRepository {
    suspend fun postAppsFlyerDeepLinkClick(data: String)

    /**
     * data describes what was shared and where; state is the share's stage.
     */
    suspend fun trackExternalShare(data: Map<String, String>, state: String)
}

/*
 * Turns one kind of deep link into what the app should do. pathValues holds the values of the
 * pattern's ":name" segments (and "*" for the rest of a wildcard path); from is the id results of
 * the opened page go back to.
 */
package com.dravador.deeplink

import android.net.Uri
import com.dravador.deeplink.result.DeeplinkResult
import java.util.UUID

interface DeeplinkHandler {
    suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult
}

/*
 * Turns a deep link into what the app should do. The link's path (for a link in the app's own
 * scheme, its host followed by its path) is looked up in the trie of registered patterns, and the
 * handler found there builds the result from the link and the values the pattern captured. A link
 * that is not the app's own, or whose path no pattern matches, throws DeeplinkNotFoundException,
 * so that callers can hand it to the older deep link utilities.
 */
package com.dravador.deeplink

import android.net.Uri
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.deeplink.util.DeeplinkChecker
import com.dravador.environment.Environment
import java.util.UUID
import javax.inject.Inject

class DeeplinkProcessor @Inject constructor(
    environment: Environment,
    private val deeplinkTrie: DeeplinkTrie,
) {

    class DeeplinkNotFoundException(uri: Uri) : Exception("No deeplink handler for $uri")

    private val checker = DeeplinkChecker(environment)

    /** The result of [uri]; from is the id of the page that results of an opened page go back to. */
    suspend fun getDeeplinkResult(uri: Uri, from: UUID): DeeplinkResult {
        if (!checker.isValidDeeplink(uri)) throw DeeplinkNotFoundException(uri)
        val segments = if (checker.isSchemeDeeplink(uri)) {
            listOfNotNull(uri.host?.takeIf { it.isNotEmpty() }) + uri.pathSegments
        } else {
            uri.pathSegments
        }
        val match = deeplinkTrie.find(segments) ?: throw DeeplinkNotFoundException(uri)
        return match.handler.get().getDeeplinkResult(uri, from, match.pathValues)
    }
}

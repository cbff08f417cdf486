/*
 * Tells whether a Uri is one of the app's own deep links: either the environment's deep link
 * scheme ("<scheme>://closet/abc") or an http(s) link on the host of the environment's web site
 * ("https://<web host>/closet/abc"). Anything else is a plain web address or another app's link.
 */
package com.dravador.deeplink.util

import android.net.Uri
import com.dravador.environment.Environment
import javax.inject.Inject

class DeeplinkChecker @Inject constructor(
    private val environment: Environment,
) {

    fun isValidDeeplink(uri: Uri): Boolean = isSchemeDeeplink(uri) || isWebDeeplink(uri)

    /** A link in the app's own scheme; its host is the first segment of the path. */
    fun isSchemeDeeplink(uri: Uri): Boolean =
        uri.scheme.equals(environment.deepLinkScheme, ignoreCase = true)

    private fun isWebDeeplink(uri: Uri): Boolean {
        if (uri.scheme != "http" && uri.scheme != "https") return false
        val webHost = Uri.parse(environment.baseUrls.web).host ?: return false
        val host = uri.host ?: return false
        return host.equals(webHost, ignoreCase = true) || host.endsWith(".$webHost", ignoreCase = true)
    }
}

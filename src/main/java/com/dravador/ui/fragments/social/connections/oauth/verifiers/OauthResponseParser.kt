/*
 * Extracts results from OAuth redirect URLs: parseV1 returns the verifier query value, and parseV2
 * returns the whole URL only for an accepted authorization response. Call newState while building
 * each request, because parseV2 compares against that single shared value.
 */
package com.dravador.ui.fragments.social.connections.oauth.verifiers

import android.net.Uri
import java.util.UUID

object OauthResponseParser {
    const val STATE_KEY = "state"
    private const val OAUTH_VERIFIER = "oauth_verifier"
    /**
     * Only the latest issued state is held here; it starts random until newState first runs.
     */
    private var state = UUID.randomUUID().toString()

    /** A fresh state for each authorization request; parseV2 accepts only the latest one. */
    fun newState(): String = UUID.randomUUID().toString().also { state = it }

    fun parseV1(url: String?): String =
        try {
            Uri.parse(url).getQueryParameter(OAUTH_VERIFIER) ?: ""
        } catch (ignored: Exception) {
            ""
        }

    fun parseV2(url: String?): String {
        try {
            val uri = Uri.parse(url)
            val queryParameterNames = uri.queryParameterNames
            // For example, ?code=abc&state=<latest> passes, but adding denied, or sending an older
            // state, gives an empty result.
            if (!queryParameterNames.contains("denied") &&
                !queryParameterNames.contains("#_=_") &&
                queryParameterNames.contains("code") &&
                uri.getQueryParameter(STATE_KEY) == state
            ) {
                return uri.toString()
            }
        } catch (ignored: Exception) {
            // An unparsable URL yields an empty result
        }
        return ""
    }
}

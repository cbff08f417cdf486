package com.dravador.ui.fragments.social.connections.oauth.verifiers

import android.net.Uri

object OauthResponseParser {
    const val STATE_KEY = "state"
    private const val OAUTH_VERIFIER = "oauth_verifier"
    const val STATE = "768uyFys"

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
            if (!queryParameterNames.contains("denied") &&
                !queryParameterNames.contains("#_=_") &&
                queryParameterNames.contains("code") &&
                uri.getQueryParameter(STATE_KEY) == STATE
            ) {
                return uri.toString()
            }
        } catch (ignored: Exception) {
            // An unparsable URL yields an empty result
        }
        return ""
    }
}

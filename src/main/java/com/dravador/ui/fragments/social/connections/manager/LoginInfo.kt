/*
 * Login results carried as ExternalProcessResult values: Facebook token details, or a Google token
 * with Bundle arguments.
 */
package com.dravador.ui.fragments.social.connections.manager

import android.os.Bundle

sealed interface LoginInfo: ExternalProcessResult {
    data class FacebookInfo(
        val accessToken: String,
        val expireAt: String,
        val permissionMask: Int
    ): LoginInfo

    data class GoogleInfo(
        val token: String,
        val args: Bundle
    ): LoginInfo
}

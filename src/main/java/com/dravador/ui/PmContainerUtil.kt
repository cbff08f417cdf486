/*
 * Routes an incoming deeplink Uri for PMContainerActivity. A coroutine asks DeeplinkProcessor for
 * a result, then navigates to its page data, runs the action it names, or does nothing. When the
 * processor throws DeeplinkNotFoundException, the Uri falls back to DeepLinkUtils launch info and
 * launchFragmentFromDeepLink. A login action with a destination re-enters the entry point when a
 * session exists, so the same scope and collaborators are threaded through every call.
 */
package com.dravador.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.dravador.deeplink.DeeplinkProcessor
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.deeplink.util.DeeplinkChecker
import com.dravador.environment.Environment
import com.dravador.environment.Production
import com.dravador.environment.ReleaseCandidate
import com.dravador.local.data.store.session.SessionStore
import com.dravador.logout.LogoutManager
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.PageData
import com.dravador.notifications.PMNotificationManager
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.DeferredDeepLinkManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

fun PMContainerActivity.handleDeeplinkViaDeeplinkProcessor(
    uri: Uri,
    scope: CoroutineScope,
    deeplinkProcessor: DeeplinkProcessor,
    interModuleNavigator: Navigator,
    environment: Environment,
    sessionStore: SessionStore,
    logoutManager: LogoutManager,
    deeplinkChecker: DeeplinkChecker,
) {
    // All work runs in a coroutine on the given scope, so this returns at once and the result is
    // applied later.
    scope.launch {
        try {
            // Every lookup gets a fresh random UUID, so handling the same Uri twice never reuses
            // one.
            val deeplinkResult = deeplinkProcessor.getDeeplinkResult(
                uri,
                UUID.randomUUID(),
            )
            when (deeplinkResult) {
                is DeeplinkResult.Action -> {
                    handleActions(
                        deeplinkResult,
                        scope,
                        deeplinkProcessor,
                        interModuleNavigator,
                        environment,
                        sessionStore,
                        logoutManager,
                        deeplinkChecker,
                    )
                }
                is DeeplinkResult.PageData -> {
                    // Only DeeplinkNotFoundException is caught below, so a failed cast or any
                    // other exception propagates out of the coroutine.
                    interModuleNavigator.navigateTo(deeplinkResult.pageData as PageData)
                }
                is DeeplinkResult.NoOp -> {
                    // no-op
                }
            }
        } catch (e: DeeplinkProcessor.DeeplinkNotFoundException) {
            // The toast shows only outside Production and ReleaseCandidate environments.
            if (environment !is Production && environment !is ReleaseCandidate) {
                Toast.makeText(
                    this@handleDeeplinkViaDeeplinkProcessor,
                    "Routing deeplink through old processor",
                    Toast.LENGTH_SHORT,
                ).show()
            }
            Timber.log(
                101,
                e,
            )

            // Fall back to old processor
            val launchInfo = DeepLinkUtils.getDeepLinkLaunchInfo(uri, false)
            // If the old utilities cannot resolve the Uri either, nothing happens.
            if (launchInfo != null) {
                this@handleDeeplinkViaDeeplinkProcessor.launchFragmentFromDeepLink(launchInfo)
            }
        }
    }
}

internal suspend fun PMContainerActivity.handleActions(
    action: DeeplinkResult.Action,
    scope: CoroutineScope,
    deeplinkProcessor: DeeplinkProcessor,
    interModuleNavigator: Navigator,
    environment: Environment,
    sessionStore: SessionStore,
    logoutManager: LogoutManager,
    deeplinkChecker: DeeplinkChecker,
) {
    // Action types not matched below are ignored, but postActionPageData is still navigated to
    // afterwards.
    when (val deeplinkAction = action.action) {
        is DeeplinkAction.Login -> {
            try {
                val destinationUrl = deeplinkAction.destinationUrl
                val userName = deeplinkAction.userName
                val password = deeplinkAction.password

                // Credentials are used only outside Production and only when both are present.
                // Otherwise a non-empty destination URL is handled, and with neither, nothing
                // runs.
                if (environment !is Production && userName != null && password != null) {
                    DeepLinkUtils.doLogin(
                        userName,
                        password,
                    )
                } else if (!destinationUrl.isNullOrEmpty()) {
                    val uri = getProcessedDestinationUri(destinationUrl, environment, deeplinkChecker)
                    // Only the first emitted session value is read. A null emission or an empty
                    // flow counts as logged out.
                    val sessionInfo = sessionStore.getSessionInfo().firstOrNull()

                    if (sessionInfo != null) {
                        // This re-enters the entry point, which launches a new coroutine on the
                        // same scope rather than continuing in this one.
                        handleDeeplinkViaDeeplinkProcessor(
                            uri = uri,
                            scope = scope,
                            deeplinkProcessor = deeplinkProcessor,
                            interModuleNavigator = interModuleNavigator,
                            environment = environment,
                            sessionStore = sessionStore,
                            logoutManager = logoutManager,
                            deeplinkChecker = deeplinkChecker,
                        )
                    } else {
                        // With no session, the Uri is saved as a deferred login deeplink, and the
                        // task is cleared and restarted at MainActivity.
                        DeferredDeepLinkManager.INSTANCE.saveDeferredLoginDeepLink(uri)
                        finishAffinity()
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                }
            } catch (e: Exception) {
                // Any exception in the login branch, from parsing or session lookup, is logged and
                // swallowed, so postActionPageData still runs.
                Timber.log(
                    101,
                    e,
                    "Unable to parse deeplink destination url",
                )
            }
        }
        is DeeplinkAction.Logout -> {
            // Logout runs only outside Production. Its failures are ignored, so the completion
            // notification always fires there.
            if (environment !is Production) {
                try {
                    logoutManager.logout(true)
                } catch (e: Throwable) {
                    // NO-OP, just ensure we send logout success
                }

                PMNotificationManager.fireNotification("com.dravador.intents.LOGOUT_COMPLETE")
            }
        }
        is DeeplinkAction.ShowMarketList -> {
            toggleDrawer()
        }
        is DeeplinkAction.Refresh -> {
            switchBaseMarket(
                deeplinkAction.marketId,
                deeplinkAction.destinationUrl?.let { destinationUrl ->
                    getProcessedDestinationUri(destinationUrl, environment, deeplinkChecker)?.toString()
                },
            )
        }
        is DeeplinkAction.TabSwitch -> {
            gotoTabV2(deeplinkAction.tabSwitchIndex.value)
        }
        else -> {
            // No-op
        }
    }

    // This runs after every branch, including ignored actions and a caught login failure.
    action.postActionPageData?.let { pageData ->
        interModuleNavigator.navigateTo(pageData as PageData)
    }
}

/**
 * A Uri that the checker accepts is kept as is. Otherwise the string is treated as a path on the
 * environment's web base URL: "/closet/abc" becomes "<web>/closet/abc", with the leading slash
 * removed so only one slash separates the two parts.
 */
private fun getProcessedDestinationUri(
    destinationUrl: String,
    environment: Environment,
    deeplinkChecker: DeeplinkChecker,
) = Uri.parse(destinationUrl).let { destinationUri ->
    if (deeplinkChecker.isValidDeeplink(destinationUri)) {
        destinationUri
    } else {
        Uri.parse("${environment.baseUrls.web}/${destinationUrl.removePrefix("/")}")
    }
}

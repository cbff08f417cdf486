/*
 * Keeps the WebView cookie store in step with the current session. Four session-store flows and a
 * reset trigger are combined into a ManagerState snapshot, and repeated equal snapshots are
 * dropped. Each new snapshot clears every cookie and writes a fresh set against the web base URL's
 * authority. Progress is published as a StateFlow of CookieState, started eagerly in the given
 * scope, and mirrored as LiveData. A user session writes the full set of account cookies, while a
 * guest session writes only the visitor id besides the application, version and device cookies
 * shared by both.
 */
package com.dravador.application

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravador.application.initializers.Initializer
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.SessionAttributes
import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.session.UserSettings
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * The eager collection lives in the scope passed here, so cookies are rewritten on session changes
 * for as long as that scope is active.
 */
@Suppress("DeferredResultUnused")
class CookieMaker(
    sessionStore: SessionStore,
    appInfo: AppInfo,
    environment: Environment,
    scope: CoroutineScope
): Initializer {

    /**
     * Waiting is the initial value and precedes every write, Success carries the manager that was
     * written to, and Error follows any exception caught while getting the manager or writing.
     */
    sealed class CookieState {
        data class Success(val cookieManager: CookieManager): CookieState()
        object Waiting: CookieState()
        object Error: CookieState()
    }

    // Emitting here forces the cookies to be written again.
    private val resetTrigger = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also { it.tryEmit(false) }

    // Counts reset() calls so a reset snapshot differs from the one before it.
    private val resetCount = AtomicInteger()

    /**
     * These name=value strings are built once at construction, so they keep the version and device
     * id AppInfo held at that moment.
     */
    private val version = "app_version=${appInfo.versionName}"
    private val deviceId = "device_id=${appInfo.deviceID}"
    private val baseUrls = environment.baseUrls
    private val uri = Uri.parse(baseUrls.web)!!
    private val authority = uri.encodedAuthority

    /**
     * combine waits until every source has emitted once, which resetTrigger already has through
     * its initial false. After that, any source emitting rebuilds the snapshot. A missing external
     * user id or multi-factor token becomes an empty string, so those cookies are still written
     * with an empty value.
     */
    private val managerState: StateFlow<CookieState> = combine(
        sessionStore.sessionInfo,
        sessionStore.userSettings,
        sessionStore.sessionAttributes,
        sessionStore.externalConnections,
        resetTrigger
    ) { sessionInfo: SessionInfo, userSettings: UserSettings, sessionVariables: SessionAttributes, externalConnections: ExternalConnectionDetails, _: Boolean ->
            val state: ManagerState = when(sessionInfo) {
                is UserSessionInfo -> {
                    // Markets are written by their id, while domains are written by their name.
                    ManagerState.ReadyWithAuth(
                        accessToken = sessionInfo.accessToken,
                        externalUserId = externalConnections.facebookInfo?.externalUserId ?: "",
                        displayHandle = sessionInfo.displayHandle,
                        globalMarket = userSettings.globalMarket.id,
                        localViewingDomain = userSettings.localViewingDomain.name,
                        homeDomain = sessionInfo.homeDomain.name,
                        id = sessionInfo.id,
                        localMarket = userSettings.localMarket.id,
                        multiFactorToken = sessionVariables.multiFactorToken?.token ?: "",
                        visitorId = sessionInfo.visitorId
                    )
                }
                is GuestInfo -> ManagerState.ReadyWithoutAuth(visitorId = sessionInfo.visitorId)
            }
            state to resetCount.get()
        }
        .distinctUntilChanged()
        .map { it.first }
        .let { changes: Flow<ManagerState> ->
            flow<CookieState> {
                // collect handles one snapshot to completion before taking the next, so two writes
                // never run at the same time in this flow.
                changes.collect { newValue: ManagerState ->
                    try {
                        // Getting the manager inside try means a failure here turns into Error
                        // instead of ending the flow.
                        val cookieManager = CookieManager.getInstance()
                        emit(CookieState.Waiting)
                        setCookieValues(cookieManager, newValue)
                        // This is reached only after setCookieValues resumes, which happens after
                        // flush.
                        emit(CookieState.Success(cookieManager))
                    } catch (e: Exception) {
                        Timber.e(e, "Cannot Set Cookie")
                        emit(CookieState.Error)
                    }
                }
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, initialValue = CookieState.Waiting)

    /**
     * asLiveData collects only while the LiveData has active observers, while the StateFlow
     * underneath keeps running eagerly.
     */
    val cookieState: LiveData<CookieState> = managerState.asLiveData()

    /**
     * tryEmit never suspends. With replay 1 and DROP_OLDEST it always succeeds and replaces the
     * previously held value.
     */
    fun reset() {
        resetCount.incrementAndGet()
        resetTrigger.tryEmit(true)
    }

    /**
     * Turns the callback API into a suspend call. The new cookies are set only inside
     * removeAllCookies' callback, so no cookie from an earlier session remains. The coroutine
     * resumes exactly once, after flush.
     */
    private suspend fun setCookieValues(cookieManager: CookieManager, managerState: ManagerState) = suspendCoroutine<Unit> { continuation ->
        cookieManager.removeAllCookies {
            // The application, version and device cookies are written for every session type.
            cookieManager.setCookie(authority, APPLICATION)
            cookieManager.setCookie(authority, version)
            cookieManager.setCookie(authority, deviceId)

            // Each field becomes a name=value pair; for example, a user id of 42 yields
            // pm_user_id=42.
            if (managerState is ManagerState.ReadyWithAuth) {
                val accessToken = "$ACCESS_TOKEN=${managerState.accessToken}"
                val displayHandle = "$DISPLAY_HANDLE=${managerState.displayHandle}"
                val userId = "$PM_USER_ID=${managerState.id}"
                val homeDomain = "$HOME_DOMAIN=${managerState.homeDomain}"
                val visitorId = "$VISITOR_ID=${managerState.visitorId}"
                val multiFactorToken = "$MF_TOKEN=${managerState.multiFactorToken}"
                val globalMarket = "$BASE_EXP=${managerState.globalMarket}"
                val localMarket = "$EXP=${managerState.localMarket}"
                val localViewingDomain = "$DOMAIN=${managerState.localViewingDomain}"
                val facebookId = "${FACEBOOK_USER_ID}=${managerState.externalUserId}"

                cookieManager.setCookie(authority, accessToken)
                cookieManager.setCookie(authority, multiFactorToken)
                cookieManager.setCookie(authority, displayHandle)
                cookieManager.setCookie(authority, facebookId)
                cookieManager.setCookie(authority, userId)
                cookieManager.setCookie(authority, globalMarket)
                cookieManager.setCookie(authority, localMarket)
                cookieManager.setCookie(authority, localViewingDomain)
                cookieManager.setCookie(authority, homeDomain)
                cookieManager.setCookie(authority, visitorId)
            } else if (managerState is ManagerState.ReadyWithoutAuth) {
                val visitorId = "$VISITOR_ID=${managerState.visitorId}"
                cookieManager.setCookie(authority, visitorId)
            }

            // Persists the cookies just set before the suspended caller is resumed.
            cookieManager.flush()

            continuation.resume(Unit)
        }
    }

    /**
     * The snapshots are data classes, so distinctUntilChanged compares them field by field and,
     * unless reset() was called, an equal snapshot leaves the cookies untouched.
     */
    private interface ManagerState {
        data class ReadyWithoutAuth(val visitorId: String): ManagerState
        data class ReadyWithAuth(
            val accessToken: String,
            val externalUserId: String,
            val displayHandle: String,
            val globalMarket: String,
            val localViewingDomain: String,
            val homeDomain: String,
            val id: String,
            val localMarket: String,
            val multiFactorToken: String,
            val visitorId: String
        ): ManagerState
    }

    /**
     * These constants are the cookie names placed before "=". APPLICATION already holds a complete
     * name=value pair and is written as it is.
     */
    private companion object {
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val DISPLAY_HANDLE = "display_handle"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val PM_USER_ID = "pm_user_id"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val FACEBOOK_USER_ID = "fb_user_id"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val HOME_DOMAIN = "home_domain"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val VISITOR_ID = "visitor_id"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val EXP = "exp"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val BASE_EXP = "base_exp"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val DOMAIN = "domain"

        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val ACCESS_TOKEN = "access_token"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val DEVICE_ID = "device_id"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val MF_TOKEN = "mf_token"
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val APP_VERSION = "app_version"
        const val APPLICATION = "PM_application=android"
    }
}

/*
 * Connects a Facebook account through the SDK login flow and turns the returned access token into
 * either login data or a stored account link. connect starts the login; the host then passes the
 * activity result to process once canHandle accepts it, and process waits on the SDK callback for
 * the LoginResult. A signed-out session gets the token, expiry and permission bitmask back, while
 * a signed-in one links the account on the server and saves the result in the session store.
 */
package com.dravador.ui.fragments.social.connections.connectors

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dravador.application.PMApplicationSession
import com.dravador.data.models.toFacebookInfo
import com.dravador.external.FBPermissionStates
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.external.ExternalRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.connections.manager.LoginInfo
import com.dravador.utils.DateUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookConnector(
    private val activity: PMActivity,
    private val externalRepository: ExternalRepository,
    private val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val loginManager: LoginManager,
    private val callbackManager: CallbackManager,
    override val serviceId: ExternalServiceId,
) : ServiceConnector<ConnectorInfo.FacebookConnectorInfo> {

    override suspend fun connect(connectorInfo: ConnectorInfo.FacebookConnectorInfo) {
        // The requested read permissions come from the access level carried by the connector info.
        val permissions = FBPermissionStates.getPermissionStringSet(connectorInfo.maxAccessLevel)
        loginManager.logInWithReadPermissions(activity, permissions)
    }

    override suspend fun process(requestCode: Int, resultCode: Int, data: Intent): ExternalProcessResult {
        try {
            val result = registerResultCallback(requestCode, resultCode, data)
            val token = result.accessToken.token
            val expiryDate = DateUtils.getStringFromUTCDate(result.accessToken.expires)

            if (session.isLoggedIn().not()) {
                // Each granted permission string maps to a mask and the fold ORs them together, so
                // an empty grant set yields 0 and masks 1 and 4 would give 5.
                val accessBitmask = result.recentlyGrantedPermissions.fold(0) { accum, permission ->
                    accum or FBPermissionStates.getMaskFromString(permission)
                }
                return LoginInfo.FacebookInfo(token, expiryDate, accessBitmask)
            }

            val userId = session.requireUserId()
            val linkInfo = externalRepository.facebookLink(userId, token, expiryDate, serviceId.id)
            sessionStore.updateFacebookInfo(linkInfo.toFacebookInfo())
            return ExternalProcessResult.ServiceInfo(linkInfo)
        } catch (e: Exception) {
            loginManager.logOut()
            throw e
        } finally {
            // Runs on every outcome so the callback registered for this result does not stay on
            // the shared callback manager.
            loginManager.unregisterCallback(callbackManager)
        }
    }

    override suspend fun disconnect() {
        // Server calls run before local state is cleared, so if either throws, the stored Facebook
        // info and SDK login remain.
        externalRepository.postFacebookTimelineFlag(session.requireUserId(), 0)
        externalRepositoryV2.unlinkExternalService(session.requireUserId(), serviceId.id)
        sessionStore.clearFacebookInfo()
        loginManager.logOut()
    }

    override fun canHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Accepts only Facebook request codes, and only when the SDK callback offset equals the
        // login request code.
        return FacebookSdk.isFacebookRequestCode(requestCode) &&
            (CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == FacebookSdk.getCallbackRequestCodeOffset())
    }

    /**
     * Bridges the SDK callback to a suspend call: the callback must be registered before the
     * result is handed to the callback manager, or the result would have no listener.
     */
    private suspend fun registerResultCallback(
        requestCode: Int, resultCode: Int, data: Intent?
    ): LoginResult = suspendCancellableCoroutine { cont ->
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                cont.resume(result)
            }

            override fun onCancel() {
                // Cancelling the continuation makes process throw a CancellationException, which
                // its catch treats like any other failure.
                cont.cancel(CancellationException("User Cancelled"))
            }

            override fun onError(error: FacebookException) {
                cont.resumeWithException(error)
            }
        })
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}

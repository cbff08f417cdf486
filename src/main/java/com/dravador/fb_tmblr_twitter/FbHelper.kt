/*
 * The app's one Facebook helper over the Facebook SDK's current login: which permissions the
 * signed-in Facebook user granted, the user's own profile (for a sign-up form) and the ids of the
 * user's Facebook friends; and Facebook's app invite dialog, whose link opens the app's download
 * page on the web server.
 */
package com.dravador.fb_tmblr_twitter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.model.ActionErrorContext
import com.facebook.login.LoginManager
import com.google.gson.Gson
import android.os.Bundle
import com.dravador.data_model.models.PMErrorType
import com.dravador.external.FBPermissionStates
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepositoryImpl
import com.dravador.fb_tmblr_twitter.facebook.FBFetchFriendsCallback
import com.dravador.fb_tmblr_twitter.facebook.getFacebookFriends
import com.dravador.http.api.PMApiError
import androidx.fragment.app.Fragment
import com.dravador.config.EnvConfig
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.GraphRequest
import com.facebook.share.model.AppInviteContent
import com.facebook.share.widget.AppInviteDialog
import kotlinx.coroutines.MainScope

class FbHelper private constructor() {

    private val scope = MainScope()

    /** Delivers the results of the Facebook dialogs it is registered with; their host passes it its activity results. */
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /** Opens Facebook's app invite dialog over the page; its outcome goes to the callback. */
    fun showFBAppInviteDialog(fragment: Fragment, callback: FacebookCallback<AppInviteDialog.Result>) {
        AppInviteDialog(fragment).apply {
            registerCallback(callbackManager, callback)
            show(AppInviteContent.Builder().setApplinkUrl(EnvConfig.WEB_SERVER_NAME + "/getapp").build())
        }
    }

    /** Whether the current Facebook login holds every permission of the given FBPermissionStates mask. */
    fun isPermissionEnabled(permissionMask: Int): Boolean {
        val granted = AccessToken.getCurrentAccessToken()?.permissions ?: return false
        return granted.containsAll(FBPermissionStates.getPermissionStringSet(permissionMask))
    }

    /** The friend ids come back on the main thread; a failed Graph request reports an error. */
    @Suppress("DEPRECATION")
    fun getFriends(context: Context, callback: FBFetchFriendsCallback) {
        ExternalServiceRepositoryImpl().getFacebookFriends(scope, callback)
    }

    /**
     * The signed-in Facebook user's id, names and email, under the keys the sign-up form reads
     * (FB_ID, FIRST_NAME, LAST_NAME, EMAIL).
     */
    fun getMe(callback: ExtServiceUserInfoInterface) {
        val token = AccessToken.getCurrentAccessToken()
        if (token == null) {
            callback.error(error(IllegalStateException("No Facebook login")))
            return
        }
        GraphRequest.newMeRequest(token) { me, response ->
            val requestError = response?.error
            if (me == null || requestError != null) {
                callback.error(error(requestError?.exception ?: IllegalStateException("Facebook profile request failed")))
            } else {
                callback.success(Bundle().apply {
                    putString("FB_ID", me.optString("id"))
                    putString("FIRST_NAME", me.optString("first_name"))
                    putString("LAST_NAME", me.optString("last_name"))
                    putString("EMAIL", me.optString("email"))
                })
            }
        }.apply {
            parameters = Bundle().apply { putString("fields", "id,first_name,last_name,email") }
            executeAsync()
        }
    }

    /** The screen that asked to link Facebook last, and the request code its outcome comes back under. */
    private var linkCaller: Fragment? = null
    private var linkRequestCode = 0

    /**
     * Links the user's Facebook account (Facebook login for the permissions of maxAccessLevel,
     * then the server link) through the caller's connection manager; the outcome goes to callback
     * with the access level asked for and the Facebook token, and the caller hands it back to
     * itself with returnResult or returnError.
     */
    fun link(caller: PMFragment, accessLevel: Int, maxAccessLevel: Int, requestCode: Int, callback: FBConnectCallback) {
        linkCaller = caller
        linkRequestCode = requestCode
        ExtServiceConnectManager.getGlobalConnectManager().connect(caller, ConnectorInfo.FacebookConnectorInfo(maxAccessLevel),
            object : ExtServiceConnectInterface {
                override fun success(errorCode: Int, result: Bundle?) =
                    callback.success(accessLevel, AccessToken.getCurrentAccessToken()?.token, null)
                override fun error(pma: PMApiError) = callback.error(pma)
                override fun cancel() = callback.cancel()
            })
    }

    /** Hands a link's outcome to the linking screen's onActivityResult under RETURNED_RESULTS. */
    fun returnResult(accessLevel: Int, token: String?, message: String?) =
        deliver(Bundle().apply { putBoolean("HAS_ERROR", false); putInt("ACCESS_LEVEL", accessLevel) })

    fun returnError(error: PMApiError) =
        deliver(Bundle().apply { putBoolean("HAS_ERROR", true); putString("ERROR_JSON", Gson().toJson(error.pmError)) })

    private fun deliver(results: Bundle) {
        val caller = linkCaller ?: return
        linkCaller = null
        caller.onActivityResult(linkRequestCode, Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
    }

    fun logout() = LoginManager.getInstance().logOut()

    private fun error(exception: Throwable) = PMApiError(null, exception, 0, PMErrorType.UNKNOWN_ERROR)

    companion object {
        private val helper by lazy { FbHelper() }

        @JvmStatic
        fun getInstance(): FbHelper = helper

        /** Shows why linking Facebook failed on the screen that asked. */
        @JvmStatic
        fun showFBLinkError(error: PMApiError, fragment: PMFragment) =
            fragment.showError(ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_FACEBOOK))
    }
}

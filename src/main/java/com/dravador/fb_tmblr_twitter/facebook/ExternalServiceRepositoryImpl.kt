/*
 * Turns the Facebook SDK's callback-based Graph friends request into a suspend function by
 * wrapping it in suspendCoroutine. The request uses the current access token, asks for a limit of
 * 5000 and runs asynchronously. Its callback resumes the coroutine once, either with a Gson array
 * of friend id strings or with an exception.
 */
package com.dravador.fb_tmblr_twitter.facebook

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.gson.JsonArray
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class ExternalServiceRepositoryImpl : ExternalServiceRepository {

    override suspend fun getFaceBookFriends(): JsonArray =
        suspendCoroutine { continuation ->
            GraphRequest.newMyFriendsRequest(
                AccessToken.getCurrentAccessToken()
            ) { response, graphResponse ->
                if (response != null && graphResponse != null) {
                    if (graphResponse.error == null) {
                        // The length is only a capacity hint, because indices with no object are
                        // skipped and the array can end up shorter.
                        val fbFriends = JsonArray(response.length())
                        val len = response.length()
                        for (i in 0 until len) {
                            val friend = response.optJSONObject(i)
                            if (friend != null)
                                // Only the id field is kept, and it is added as a string element.
                                fbFriends.add(friend.getString("id"))
                        }
                        continuation.resume(fbFriends)
                    } else {
                        // The SDK's own exception is preferred. Since resumeWithException returns
                        // Unit, the elvis branch runs only when the error carries no exception.
                        graphResponse.error?.exception?.let {
                            continuation.resumeWithException(it)
                        }
                            ?: apply {
                                val exception = Exception("Error in Getting FB Friends List using Graph API")
                                Timber.e(exception)
                                continuation.resumeWithException(
                                    exception
                                )
                            }
                    }
                } else {
                    val exception = Exception("Error in Getting FB Friends List using Graph API")
                    Timber.e(exception)
                    continuation.resumeWithException(
                        exception
                    )
                }
            }.apply {
                // The parameters must be set before executeAsync sends the request.
                parameters = Bundle().also { it.putString("limit", "5000") }
                executeAsync()
            }
        }
}

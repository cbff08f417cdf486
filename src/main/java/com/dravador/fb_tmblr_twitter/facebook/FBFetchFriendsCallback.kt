/*
 * Receives the result of the callback-style friends fetch, which is either the id array or UI
 * error data.
 */
package com.dravador.fb_tmblr_twitter.facebook

import com.google.gson.JsonArray
import com.dravador.core.error.UiErrorData

interface FBFetchFriendsCallback {

    fun success(friendsIds: JsonArray)

    fun error(errorData: UiErrorData)
}

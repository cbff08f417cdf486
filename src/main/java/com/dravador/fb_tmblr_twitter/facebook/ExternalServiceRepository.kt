/*
 * Fetches the Facebook friend list as one suspending call that returns a JSON array.
 */
package com.dravador.fb_tmblr_twitter.facebook

import com.google.gson.JsonArray

interface ExternalServiceRepository {
    suspend fun getFaceBookFriends(): JsonArray
}

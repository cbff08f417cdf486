/*
 * Wraps the suspend friends fetch for callback-style callers. It launches in the caller's scope
 * and converts any exception through DravadorExceptionUtils into UiErrorData.
 */
@file:JvmName("ExternalServiceRepositoryKt")

package com.dravador.fb_tmblr_twitter.facebook

import com.dravador.core.error.DravadorExceptionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("Use the suspend function instead of this")
fun ExternalServiceRepository.getFacebookFriends(
    applicationScope: CoroutineScope,
    callback: FBFetchFriendsCallback
) {
    // Because the coroutine runs on the Main dispatcher, both callback methods are invoked on the
    // main thread.
    applicationScope.launch(Dispatchers.Main) {
        try {
            val facebookFriends = getFaceBookFriends()
            callback.success(facebookFriends)
        } catch (e: Exception) {
            callback.error(
                DravadorExceptionUtils.toUiErrorData(
                    DravadorExceptionUtils.toDravadorException(e)
                )
            )
        }
    }
}

/*
 * Payload of a ViewerFollow chat message, holding only the FollowedUser.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewerFollowData(
    val followedUser: FollowedUser
): Parcelable

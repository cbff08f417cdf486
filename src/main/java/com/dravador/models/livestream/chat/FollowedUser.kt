/*
 * The user a viewer followed during a live show.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowedUser(
    val username: String,
    val userId: String,
    val profileImage: String?
) : Parcelable

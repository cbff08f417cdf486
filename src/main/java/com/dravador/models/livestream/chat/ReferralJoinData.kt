/*
 * The user who sent a viewer to a live show, carried by a referral join message.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralJoinData(
    val referringUser: ReferringUser
) : Parcelable

/*
 * The reaction a viewer sent to a live show.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionMessageData(
    val reaction: String
) : Parcelable

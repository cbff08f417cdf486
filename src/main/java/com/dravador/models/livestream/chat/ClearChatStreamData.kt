/*
 * The notice shown in place of a live show's chat once the host has cleared it.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClearChatStreamData(
    val message: String
) : Parcelable

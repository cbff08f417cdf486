/*
 * A message sent over a live show's chat channel: its type, the user who sent it and, once the
 * channel has received it, the server's receive time.
 */
package com.dravador.models.livestream.chat

import android.os.Parcelable

interface ChatMessage : Parcelable {
    val type: ChatType
    val userData: UserDetails
    var timestamp: Long?
}

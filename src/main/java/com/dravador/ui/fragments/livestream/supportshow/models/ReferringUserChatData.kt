/*
 * A user who sent viewers over from another show, as the chat remembers them for that show: the
 * referring user, and whether their arrival is the first from that show (only then does the chat
 * announce it).
 */
package com.dravador.ui.fragments.livestream.supportshow.models

import com.dravador.models.livestream.chat.ReferringUser

data class ReferringUserChatData(
    val showReferringUser: ReferringUser,
    val isFirstShow: Boolean,
)
